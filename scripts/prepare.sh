#!/usr/bin/env bash
# Makes what Maven can't: the AndroidX AARs' classes as one jar, R.java and the resource package (aapt),
# the merged assets and Robolectric's test_config.properties. Output goes to build/.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=build
mkdir -p $out/deps $out/merge $out/generated/r $out/test-config/com/android/tools $out/assets

# Kotlin finds top-level functions (lifecycleScope, ...) through the META-INF/*.kotlin_module files.
kmodules() { unzip -q -o "$1" 'META-INF/*.kotlin_module' 2>/dev/null || [ $? -eq 11 ]; }

if [ ! -f $out/androidx-classes.jar ] || [ deps/pom.xml -nt $out/androidx-classes.jar ]; then
  rm -rf $out/deps/* $out/merge/*
  mvn -q -B -f deps/pom.xml dependency:copy-dependencies -DoutputDirectory="$root/$out/deps"
  for f in $out/deps/*; do
    case "$(basename "$f")" in
      kotlin*|annotations-13.0.jar|guava-*|failureaccess-*|checker-qual-*|error_prone_*|j2objc-*|jsr305-*|jspecify-*) continue ;;
      *.aar) unzip -q -o -d $out/merge "$f" classes.jar && (cd $out/merge && unzip -q -o classes.jar -x 'META-INF/*' && kmodules classes.jar && rm classes.jar) ;;
      *.jar) (cd $out/merge && unzip -q -o "$root/$f" -x 'META-INF/*' && kmodules "$root/$f") ;;
    esac
  done
  (cd $out/merge && jar cf "$root/$out/androidx-classes.jar.tmp" . && mv "$root/$out/androidx-classes.jar.tmp" "$root/$out/androidx-classes.jar")
fi

rm -rf $out/assets && mkdir -p $out/assets
for d in src/main/assets stubs/hosts/assets; do
  [ -d $d ] && cp -r $d/. $out/assets/
done

res=()
[ -d src/main/res ] && res=(-S src/main/res)
# The AARs' ids (view tags, from their R.txt) join the app's resources, and aapt writes R for each AAR's package too.
rm -rf $out/aar-ids && mkdir -p $out/aar-ids/values
pkgs=() ids=''
for f in $out/deps/*.aar; do
  aar_ids=$(unzip -p "$f" R.txt 2>/dev/null | awk '$2 == "id" { print $3 }')
  [ -n "$aar_ids" ] || continue
  pkgs+=($(unzip -p "$f" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2))
  ids+="$aar_ids"$'\n'
done
{ echo '<resources>'; echo -n "$ids" | sort -u | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > $out/aar-ids/values/ids.xml
res+=(-S $out/aar-ids --extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay -J $out/generated/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A $out/assets -F $out/resources.ap_

cat > $out/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$out/assets
android_resource_apk=$root/$out/resources.ap_
android_custom_package=app.quateren
PROPS
