#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copied every AAR into target/aar/{main,test}-files/ (compile scope / test scope).
#  0. unzip each AAR into target/aar/{main,test}/<artifact>-<version>/
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test),
#     so kotlinc, javac and surefire see them without any extra class path entry.
#  2. aapt (v1, Debian) links src/main/res + every AAR's res/ against framework-res.apk (API 29),
#     writes R.java for the app package AND every AAR package (--extra-packages), and the
#     binary resource table target/resources.ap_ that Robolectric loads.
#  3. test manifest (app manifest + <activity> entries of test AARs, e.g. ui-test-manifest's
#     ComponentActivity) and com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
APP_PACKAGE=${APP_PACKAGE:-com.obdenix.music}
AAR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
STAMP=$TARGET/aar/.prep-stamp

command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-prep: needs Debian packages aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1; }
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN"

# ---------------------------------------------------------------- 0. unzip the AARs
# maven-dependency-plugin copied them to target/aar/{main,test}-files/ (it cannot unpack .aar;
# maven-clean-plugin empties those folders first, so they hold exactly the current AARs)
for scope in main test; do
  mkdir -p "$AAR/$scope"
  for d in "$AAR/$scope"/*/; do          # drop AARs that are no longer dependencies
    [ -d "$d" ] || continue
    [ -f "$AAR/$scope-files/$(basename "$d").aar" ] || rm -rf "$d"
  done
  for f in "$AAR/$scope-files"/*.aar; do
    [ -f "$f" ] || continue
    d="$AAR/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*' -d "$d" 2>/dev/null || true
  done
done

# ---------------------------------------------------------------- 1. classes
# (re-done only when the set of unpacked AARs changed)
listing=$(ls -d "$AAR"/main/* "$AAR"/test/* 2>/dev/null | sort | md5sum | cut -c1-32)
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$listing" ] || [ ! -d "$TARGET/classes/androidx" ]; then
  # dependency set changed: start from empty output folders so no stale library class survives
  rm -rf "$TARGET/classes" "$TARGET/test-classes"; mkdir -p "$TARGET/classes" "$TARGET/test-classes"
  # kotlinc finds top-level functions through META-INF/<module>.kotlin_module: two AARs with the
  # same module name would overwrite each other in one directory, so check first.
  dups=$(for j in "$AAR"/main/*/classes.jar "$AAR"/test/*/classes.jar; do
           unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true; done | sort | uniq -d)
  if [ -n "$dups" ]; then echo "WARNING: duplicate kotlin_module names: $dups" >&2; fi
  for scope in main test; do
    dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
    for j in "$AAR/$scope"/*/classes.jar "$AAR/$scope"/*/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
  done
  echo "$listing" > "$STAMP"
  echo "[android-prep] AAR classes unpacked into target/classes and target/test-classes"
fi

# ---------------------------------------------------------------- 2. resources
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AAR"/main/* "$AAR"/test/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # only libraries that have resources (non-empty R.txt) reference an R class
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKGS+=("$pkg"); fi
done
# framework-res.apk is Android 10 (API 29): attributes added later (android:lStar, API 31) are
# unknown to aapt. Turn them into a library-local attr of the same R field name
# (ColorStateListItem_android_lStar) so library code still links.
{ grep -rl --include='*.xml' 'android:lStar' "$AAR" 2>/dev/null || true; } | while read -r f; do
  sed -i -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' \
         -e 's/android:lStar/android_lStar/g' "$f"
done

# aapt v1 does not know the <id name="x"/> short form that AGP writes into AARs.
{ grep -rl --include='*.xml' '<id ' "$AAR" 2>/dev/null || true; } | while read -r f; do
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$f"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  --min-sdk-version 24 --target-sdk-version 35 \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  -J "$GEN" -F "$TARGET/resources.ap_" \
  --output-text-symbols "$TARGET"
echo "[android-prep] aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R classes for $APP_PACKAGE + ${#PKGS[@]} library packages"

# ---------------------------------------------------------------- 3. Robolectric
MERGED=$TARGET/AndroidManifest-test.xml
acts=$(for m in "$AAR"/test/*/AndroidManifest.xml; do
         [ -f "$m" ] || continue
         awk '
           /<activity([ \t>]|$)/ { p = 1; opening = 1 }
           p { print }
           p && opening && />/ { opening = 0; if ($0 ~ /\/>[ \t]*$/) { p = 0; next } }
           p && /<\/activity>/ { p = 0 }' "$m"; done; true)
awk -v acts="$acts" '/<\/application>/{print acts} {print}' "$BASE/src/main/AndroidManifest.xml" > "$MERGED"
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
