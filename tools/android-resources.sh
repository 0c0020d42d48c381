#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars onto the class path, makes R and the resource
# apk with Debian's aapt, and tells Robolectric where they are. $1: the jetifier's class path.
set -euo pipefail
target="$PWD/target"
work="$target/aar-unpacked"
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# Libraries built for the old support library are moved to androidx first.
pairs=()
for aar in "$target"/aars/*.aar; do
  case "$(basename "$aar")" in androidx.*|com.google.*|org.jetbrains.*) ;; *)
    pairs+=("$aar" "$work/$(basename "$aar")") ;; esac
done
java -cp "$1" tools/Jetify.java "${pairs[@]}"

resdirs=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  src="$aar"; [ -f "$work/$name.aar" ] && src="$work/$name.aar"
  dir="$work/$name"; mkdir -p "$dir"
  unzip -qo "$src" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 takes ids only in the <item type="id"> form
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    resdirs+=(-S "$dir/res")
  fi
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_" -J "$target/generated-sources/r"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixnoren.vu10
PROPS
