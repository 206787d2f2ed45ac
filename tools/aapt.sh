#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to BUILD_DIR/aar-files: their classes go into BUILD_DIR/classes,
# their res/ is merged by aapt, which makes R.java for the app and for each AAR's package, and the
# resource apk that Robolectric reads (BUILD_DIR/resources.ap_).
# Usage: aapt.sh BUILD_DIR R_DIR FRAMEWORK_RES_APK
set -euo pipefail
build=$1; rdir=$2; framework=$3
cd "$(dirname "$0")/.."
res=(-S src/main/res)
pkgs=(com.tencent.qcloud.tuikit.tuichat com.tencent.qcloud.tuikit.tuigroup com.tencent.qcloud.tuikit.tuiconversation com.tencent.qcloud.tuikit.tuicontact com.tencent.qcloud.tuicore com.telnero.vinlibrary)
mkdir -p "$build/classes" "$rdir"
for aar in "$build"/aar-files/*.aar; do
  d="$build/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$build/classes"
    # this aapt reads ids only in the older <item type="id"> form, and knows no android:lStar (API 31), and takes no format on an android: attribute
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g; /android:lStar/d; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" -J "$rdir" \
  ${extra:+--extra-packages "$extra"} -F "$build/resources.ap_"
