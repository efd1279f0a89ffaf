#!/usr/bin/env bash
# Android build steps that plain Maven lacks; the pom runs them.
#   build.sh main JAVA_HOME: unpack the AARs into target/classes, make R and the resource apk with
#                            Debian's aapt, build native-lib with gcc.
#   build.sh test:           unpack the test AARs into target/test-classes and tell Robolectric
#                            where the manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
unpack() { # unpack AARs of $1 into $T/aar/x, their classes into $2
    for aar in "$T"/aar/"$1"/*.aar; do
        dir="$T/aar/x/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
if [ "$1" = main ]; then
    mkdir -p "$T/classes" "$T/generated-sources/r" "$T/native"
    unpack main "$T/classes"
    res=() packages=
    for dir in "$T"/aar/x/*/; do
        [ -d "$dir/res" ] || continue
        res+=(-S "$dir/res")
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    done
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
        --extra-packages "${packages#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
    gcc -shared -fPIC -I"$2/include" -I"$2/include/linux" src/main/cpp/native-lib.c \
        -o "$T/native/libnative-lib.so"
else
    mkdir -p "$T/test-classes/com/android/tools"
    unpack test "$T/test-classes"
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
        "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" \
        > "$T/test-classes/com/android/tools/test_config.properties"
fi
