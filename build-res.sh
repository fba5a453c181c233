#!/usr/bin/env bash
# build-res.sh BASEDIR TARGET (exec-maven-plugin, generate-sources): unpacks the AARs, runs aapt for R and
# resources.ap_, copies R to R2 for ButterKnife, and writes Robolectric's test_config.properties.
set -euo pipefail
B=$1 T=$2 FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
command -v aapt >/dev/null && [ -f $FW ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$T/aar" "$T/aar-test" && mkdir -p "$GEN" "$T/aar" "$T/aar-test" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unpack AARs to target/aar/NAME, their classes.jar (+libs/*.jar) into target/classes; test-only ones to aar-test
unpack() { local L=(); IFS=: read -r -a L < "$1" || true; for a in "${L[@]}"; do
  d=$T/$3/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  # the old support library and android.arch give classes only: their res clash with androidx's
  case "$a" in */com/android/support/*|*/android/arch/*) rm -rf "$d/res" "$d/R.txt" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$2"; done; done; }
unpack "$T/aars.txt" "$T/classes" aar
unpack "$T/aars-test.txt" "$T/test-classes" aar-test

# 2. rewrite three aapt2-only forms that aapt 1 rejects
sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g
  s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g
  s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$T"/aar/*/res/values*/*.xml 2>/dev/null || true
sed -i 's#"@id/#"@+id/#g' "$T"/aar/*/res/layout*/*.xml 2>/dev/null || true

# 3. app res first (wins), AAR res as overlays; R for the app, each part whose R the code uses, each AAR with an R.txt
APP=(com.seltavex.compentservice com.seltavex.imagepicker com.seltavex.library_utils com.seltavex.libraryframework
  com.prinono.widget com.rallevel.usercenter com.rallevel.app_zjy com.rallevel.faceteach com.rallevel.webcenter
  com.rallevel.resourcecenter com.rallevel.app_mooc com.rallevel.app_icve com.rallevel.app_ggk com.rallevel.screencenter
  com.rallevel.lib_record com.brasavia.classroom)
S=() P=("${APP[@]}") A=()
[ ! -d "$B/src/main/assets" ] || A=(-A "$B/src/main/assets")
for d in "$T"/aar/*/; do
  [ ! -d "$d/res" ] || S+=(-S "$d/res")
  [ ! -s "$d/R.txt" ] || P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
  "${A[@]}" -I $FW --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" \
  -J "$GEN" -F "$T/resources.ap_"

# 4. R2 (ButterKnife): the same final int fields under the name R2
for p in com.seltavex.ykt "${APP[@]}"; do
  d=$GEN/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

# 5. Robolectric's build-system API
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.seltavex.ykt
P
