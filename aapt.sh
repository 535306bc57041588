#!/usr/bin/env bash
# Called by pom.xml in generate-sources: unpacks the AARs that Maven copied into $1/aars, puts their
# classes on the class path ($1/classes, test AARs in $1/test-classes), and has aapt make R.java and
# the resources apk ($1/resources.ap_) that Robolectric reads. $2 is framework-res.apk.
set -e
T=$1
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  case "$n" in androidx.test*) out="$T/test-classes";; *) out="$T/classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"; done
done
S=''
for r in "$T"/aar/*/res; do case "$r" in *androidx.test*) ;; *) S="$S -S $r";; esac; done
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 28 \
  -M src/main/AndroidManifest.xml -I "$2" -S src/main/res $S \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:android.support.v7.preference:android.support.design:android.support.constraint:sollatix.com.ratinglibraryexample:app.licenses \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
