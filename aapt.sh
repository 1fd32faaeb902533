#!/bin/sh
# Maven generate-sources step, after maven-dependency-plugin copied every AAR to target/aar/.
# 1. unzips each AAR and its classes.jar (+ libs/*.jar) into target/classes (javac, surefire and,
#    with the output overrides in pom.xml, kapt/kotlinc see them there);
# 2. runs aapt once over app + AAR resources: the app's R.java, R.txt and target/resources.ap_
#    (Robolectric's android_resource_apk, see test_config.properties);
# 3. writes each library's R.java from its own R.txt with the app's final ids (as AGP does).
set -eu
T=$(pwd)/target
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/ids/values"
RES="-S src/main/res"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; x "$a" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  # AARs are built with aapt2; aapt (v1) rejects <id name=.../> and a format on android: attrs
  for v in "$d"/res/values*/*.xml; do
    [ -f "$v" ] && sed -i -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' "$v"
  done
done
# aapt (v1) cannot resolve @id/x used before its @+id/x (material 1.4.0 layouts): declare all ids
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T"/aar/*/res | sort -u \
    | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -S "$T/ids" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.lansadex.module_host -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  mkdir -p "$T/generated-sources/r/$(echo "$p" | tr . /)"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    ($2 " " $3) in v { f[$2] = f[$2] "    public static " $1 " " $3 " = " v[$2 " " $3] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (c in f) print "  public static final class " c " {\n" f[c] "  }"
          print "}" }' "$T/R.txt" "$d/R.txt" > "$T/generated-sources/r/$(echo "$p" | tr . /)/R.java"
done
