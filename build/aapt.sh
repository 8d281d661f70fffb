#!/usr/bin/env bash
# Unpacks the AARs into target/classes and links all resources with Debian's aapt 1:
# R.java for the app's R packages and each library's, and target/resources.ap_ for Robolectric.
set -euo pipefail
t=target
mkdir -p $t/generated-sources/r $t/classes $t/lstar/res/values
# android:lStar (API 31) is missing from framework-res 29: a one-attribute overlay with its real id
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $t/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $t/lstar/res/values/attrs.xml
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -F $t/lstar.apk
res=(-S src/main/res); pkgs=()
for f in $t/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  case ${d##*/} in refresh-*) python3 build/jetify.py "$d/classes.jar";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d $t/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 reads no <id> tag, no format on an android: attribute and no fraction dimen
    sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9][0-9]\)%</dimen>#<item name="\1" type="dimen" format="float">0.\2</item>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$d"/res/values*/*.xml
    # nor resources for API levels past the framework it links against (29)
    rm -rf "$d"/res/*-v3[0-9]*
    # nor an @id that a later layout declares
    ls "$d"/res/layout*/*.xml >/dev/null 2>&1 && sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the app's code imports these R packages; each gets the same ids
pkgs+=(com.solrenix.film.video com.kkdyD20462260831.t030919 com.solrenix.film.user com.solrenix.film.sb com.app com.app.main com.app.build com.hostapp.res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -I $t/lstar.apk -J $t/generated-sources/r \
  --custom-package com.solrenix.film.main --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_ \
  2> >(grep -v 'ResourceType W' >&2)
