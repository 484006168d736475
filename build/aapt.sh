#!/usr/bin/env bash
# Unpacks the support-library AARs onto the class path and makes R (app, com.branomex.twitter and
# every AAR package with resources) and target/resources.ap_ with Debian's aapt.
set -e
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p target/aar target/classes target/generated-sources/r
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "target/aar/$n" ] || { unzip -q -o "$f" -d "target/aar/$n"; unzip -q -o "target/aar/$n/classes.jar" -d target/classes; }
done
S=; P=com.branomex.twitter
for d in target/aar/*/; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I "$FRAMEWORK" --extra-packages "$P" -J target/generated-sources/r -F target/resources.ap_
