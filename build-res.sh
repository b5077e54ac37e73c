#!/bin/bash
# Run by exec-maven-plugin after the dependency plugin copied AARs to target/aar and target/aar-test. Args: basedir target app-pkg
set -euo pipefail; shopt -s nullglob
BASE=$1 T=$2 PKG=$3 FW=/usr/share/android-framework-res/framework-res.apk  # API 29; aapt v1 can't read newer tables
# 0. the compiled sources: src/main/java less the files not yet joined (build-excluded.txt, one path a line)
rm -rf "$T/joined-src" "$T/classes"; mkdir -p "$T/joined-src"  # no stale classes of files taken off the compile
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' "$BASE/build-excluded.txt") | xargs -r cp --parents -t "$T/joined-src")
GEN=$T/generated-sources/r; RES=(-S "$BASE/src/main/res")
rm -rf "$GEN" "$T/rtxt"; mkdir -p "$GEN" "$T/rtxt" "$T/classes" "$T/test-classes/com/android/tools"
for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  d=${aar%.aar}; [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  out=$T/classes; [[ $aar == */aar-test/* ]] && out=$T/test-classes  # 1. jars into dirs on kotlinc/javac/surefire classpaths
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [[ $aar == */aar-test/* ]] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$T/rtxt/$pkg"   # the symbols this library's R class must have
  [ -d "$d/res" ] || continue
  # 2. make modern AAR resources digestible for aapt v1 (edits are idempotent)
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +  # API 30+ dirs (framework is 29)
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/="@id\//="@+id\//g' \
    -e 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/g' \
    -e 's/<dimen name="([^"]*)">([-0-9.]+%)<\/dimen>/<item name="\1" type="dimen">\2<\/item>/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
  RES+=(-S "$d/res")
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# 3. one aapt run over app + library res: the app's R.java, R.txt (all final ids) and the packaged resources app.ap_
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --output-text-symbols "$T" -F "$T/app.ap_"
# 4. each library package gets an R class with just the symbols of its AAR's R.txt, valued from the app's R.txt
for f in "$T"/rtxt/*; do
  p=${f##*/}; [ "$p" = "$PKG" ] && continue; mkdir -p "$GEN/${p//.//}"
  awk -v p="$p" 'NR==FNR { want[$2" "$3]; next } ($2" "$3) in want && !seen[$2" "$3]++ {
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i; b[$2] = b[$2] "  public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " p ";\npublic final class R {"; for (t in b) print " public static final class " t " {\n" b[t] " }"; print "}" }' \
    "$f" "$T/R.txt" > "$GEN/${p//.//}/R.java"
done
find "$GEN" -name R.java > "$T/r-sources.txt"   # compiled here, once, so kotlinc/javac only read class files
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
# 5. where Robolectric finds the app's resources (read from the test classpath)
printf '%s\n' "android_resource_apk=$T/app.ap_" "android_merged_manifest=$BASE/src/main/AndroidManifest.xml" \
  "android_merged_assets=$BASE/src/main/assets" "android_custom_package=$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
