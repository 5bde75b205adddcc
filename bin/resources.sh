#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes (the compile and test
# class path), and links the app's, the stand-ins' and every library's res/ with Debian's aapt2: R for each package,
# and the resource APK that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# what Dagger wrote last time is written anew by the second compiler pass
rm -rf $T/generated-sources/annotations
mkdir -p $T/aar-x $T/res-flat $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
links=()
packages=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    if [ ! -d "$dir" ]; then
        python3 -m zipfile -e "$aar" "$dir.tmp"
        for jar in "$dir.tmp"/classes.jar "$dir.tmp"/libs/*.jar; do
            [ -f "$jar" ] && python3 -m zipfile -e "$jar" $T/classes
        done
        mv "$dir.tmp" "$dir"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f $T/res-flat/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res-flat/$name.zip
        links+=(-R $T/res-flat/$name.zip)
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
for res in stubs/res src/main/res; do
    flat=$T/res-flat/$(echo $res | tr / -).zip
    aapt2 compile --dir $res -o "$flat"
    links+=(-R "$flat")
done
packages+=(com.kennyc.view)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${links[@]}" --auto-add-overlay -A src/main/assets \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $T/app.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.velvovan.waterTreasure
PROPS
