#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies into target/classes,
# makes R (and R2 for the packages whose annotations use it) with Debian's aapt, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T" && exec 9>"$T/.res.lock" && flock 9
rm -rf "$T/aar-x" "$T/r-new"
mkdir -p "$T/aar-x" "$T/classes" "$T/r-new" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(-S src/main/res)
PKGS=com.melriza.lib_base:com.melriza.lib_new:com.melriza.lib_business:com.melriza.lib_query:com.melriza.lib_online:com.melriza.lib_where:com.melriza.lib_question:com.melriza.lib_update
for aar in "$T"/aars/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/r-new" \
  -F "$T/resources.ap_" --extra-packages "$PKGS"
for p in lib_online lib_where lib_query lib_business; do
  d="$T/r-new/com/melriza/$p"
  sed 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done
cp -r "$T/r-new/." "$T/generated-sources/r/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.melriza.jyfund
P
