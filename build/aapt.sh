#!/usr/bin/env bash
# Makes R and the resource table without the Android Gradle plugin:
# explodes the AARs (their classes go to target/classes), rewrites the aapt2-only syntax that aapt v1 can't read,
# runs Debian's aapt over the app's res merged with the libraries' res, and writes Robolectric's test config.
set -euo pipefail
BASE=$1; OUT=$2; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
GEN=$OUT/generated-sources/r; RES_APK=$OUT/resources.ap_
rm -rf "$GEN" "$OUT/aar" "$OUT/aar-ids"; mkdir -p "$GEN" "$OUT/aar" "$OUT/classes" "$OUT/aar-ids/res/values"
args=(-S "$BASE/src/main/res"); pkgs=(com.dranotor.bookflight com.paginate)   # app res first = highest priority
for f in "$OUT"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$OUT/aar/$n; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$OUT/classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF); done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$d/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
  args+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
{ echo '<resources>'      # ids only referenced as "@id/x" (library layouts) must be declared for aapt v1
  grep -rhoE '"@id/[A-Za-z0-9_.]+"' "$OUT/aar" "$BASE/src/main/res" --include='*.xml' | sed -E 's#"@id/([^"]*)"#\1#' \
    | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$OUT/aar-ids/res/values/aar_ids.xml"
args+=(-S "$OUT/aar-ids/res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$RES_APK"
# androidx.cardview.R shares its path with the tree's hand-made copy, which the compiler keeps out;
# the generated one (its ids match the resource table) is compiled here instead.
javac -d "$OUT/classes" "$GEN/androidx/cardview/R.java"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$RES_APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=ir.bahamro
PROPS
