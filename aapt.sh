#!/bin/sh
# Android build steps for Maven (run by maven-antrun-plugin in generate-sources, from the
# project directory, after dependency:copy-dependencies put the AARs in target/aars/<scope>/).
# Usage: sh aapt.sh JAVA_HOME
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes, or target/test-classes for test-scope AARs (androidx.test:monitor, ...)
#  2. aapt: R.java for the app and for every compile-scope AAR package -> target/generated-sources/r;
#     resources apk (compiled res + manifest + src/main/assets) -> target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties names the manifest and
#     that apk to Robolectric
set -e
JAR="$1/bin/jar" T="$PWD/target" PKGS=
set --
for aar in "$T"/aars/*/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$d" && (cd "$d" && "$JAR" xf "$aar")
  case "${aar#"$T"/aars/}" in
    test/*) out="$T/test-classes" ;;
    *) out="$T/classes"
       if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
       p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
       PKGS="$PKGS${p:+:$p}" ;;
  esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$out" && "$JAR" xf "$j"); fi
  done
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "$@" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
