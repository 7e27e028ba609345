#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the aars copied to target/aars, puts their classes on the
# class path (target/classes, target/test-classes), makes R and the compiled resources with aapt,
# and writes the config Robolectric reads. Usage: prepare-android.sh <framework-res.apk> [build dir]
set -euo pipefail
framework=$1
t=${2:-target}
rm -rf "$t/aars/unpacked" "$t/generated-sources/r"
mkdir -p "$t/aars/unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res_args=() packages=()
for scope in main test; do
    out=$t/classes
    [ "$scope" = test ] && out=$t/test-classes
    for aar in "$t/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$scope" = test ] && [ -e "$t/aars/main/$(basename "$aar")" ] && continue
        dir=$t/aars/unpacked/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$out"
        done
        # the support library's classes are only loaded by SlidingUpPanelLayout: androidx.core holds their resources
        case "$(basename "$aar")" in support-*|recyclerview-v7-*) continue ;; esac
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # aapt v1 rejects a format on android: attrs inside a library's declare-styleable
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g; s/(<attr) format="[^"]*" (name="android:[A-Za-z]+")/\1 \2/g' {} +
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

manifest=$(pwd)/src/main/AndroidManifest.xml
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$(cd "$t" && pwd)/resources.ap_
android_custom_package=com.denghuo.daka
EOF
