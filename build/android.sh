#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/{main,test} and makes R with Debian's aapt.
# Main AARs' classes go to target/classes, test AARs' to target/aar-test-classes.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/aar-test-classes $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/aar-test-classes $t/generated-sources/r
res=() pkgs=()
for kind in main test; do
    out=$t/classes; [ $kind = test ] && out=$t/aar-test-classes
    for aar in $t/aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ $kind = test ] && [ -e $t/aar/main/$name.aar ] && continue
        dir=$t/aar-x/$name
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d $out
        done
        if [ $kind = main ]; then
            [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            [ -n "$pkg" ] && pkgs+=("$pkg")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/resources.ap_
