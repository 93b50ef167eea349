#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR that Maven resolved (lists written by maven-dependency-plugin:build-classpath)
#     and rewrites the few aapt2-only constructs in their res/ that aapt 1 rejects;
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs such as
#     androidx.test:monitor into target/test-classes), so javac and surefire see them;
#  3. runs Debian's aapt: R.java for the app package, the resource APK target/resources.ap_, and
#     R.txt; then an R.java for every library package with resources (symbols from its R.txt),
#     all into target/generated-sources/aapt;
#  4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
# usage: android-res.sh <basedir> <builddir> <app package>
set -euo pipefail
base=$1; out=$2; pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
work=$out/aars
gen=$out/generated-sources/aapt
apk=$out/resources.ap_
mkdir -p "$work" "$out/classes" "$out/test-classes/com/android/tools"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

normalize_res() { # rewrite aapt2-only syntax that aapt 1 rejects (meaning unchanged)
  local res=$1
  [ -d "$res" ] || return 0
  # values: <id name=x/> -> <item type="id">; no format on android: attrs inside declare-styleable;
  # a "30%" <dimen> becomes a fraction-format dimen item
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  # aapt 1 wants an id created (@+id) before any @id reference to it, aapt2 does not
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

unpack() { # <aar> -> prints the directory it is unpacked into (kept across builds until mvn clean)
  local aar=$1 d
  d=$work/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$aar" -d "$d"
    normalize_res "$d/res"
    touch "$d/.done"
  fi
  echo "$d"
}

classes_into() { # <unpacked aar> <classes dir>
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
    fi
  done
}

# AAR files in Maven's resolution order (dependents before their dependencies: overlay priority)
main_cp=$(tr -d '\n' < "$out/aar-main.classpath")
IFS=: read -r -a main_aars <<< "$main_cp"
IFS=: read -r -a test_aars <<< "$(tr -d '\n' < "$out/aar-test.classpath")"

res_args=(-S "$base/src/main/res")
extra=()   # "package=R.txt" of every library with resources
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar")
  classes_into "$d" "$out/classes"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # a library with resources references its own R class: one is generated for its package
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$pkg" ]; then extra+=("$p=$d/R.txt"); fi
done
for aar in "${test_aars[@]}"; do  # test-only AARs (androidx.test:monitor, ...): classes only
  [ -n "$aar" ] || continue
  case ":$main_cp:" in *":$aar:"*) continue ;; esac
  classes_into "$(unpack "$aar")" "$out/test-classes"
done

# skip aapt when nothing changed since the last run (keeps R.java and javac's work unchanged)
stamp=$out/aapt.stamp
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$gen" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$out/aar-main.classpath" \
                $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" ) -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"
else
  assets=()
  # .tflite assets stay uncompressed: the app maps them through AssetManager.openFd
  [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets" -0 tflite)
  rm -rf "$gen" "$out/aapt-symbols"; mkdir -p "$gen" "$out/aapt-symbols"
  set -x
  aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$fw" \
    "${res_args[@]}" \
    "${assets[@]}" \
    -J "$gen" --custom-package "$pkg" --output-text-symbols "$out/aapt-symbols" \
    -F "$apk" 2> >(grep -vE 'ResourceType W|Package not found for resource|has no default translation' >&2)
  { set +x; } 2>/dev/null
  # library R classes: only the symbols listed in each AAR's R.txt, with the final ids from the
  # app's R.txt (what the Android Gradle plugin does; --extra-packages would copy every symbol)
  declare -A rtxts=()   # package -> R.txt files of the AARs with that package
  for e in "${extra[@]}"; do rtxts[${e%%=*}]+="${e#*=} "; done
  for lp in "${!rtxts[@]}"; do
    mkdir -p "$gen/${lp//.//}"
    awk -v pkg="$lp" '
      FNR == NR { k = $2 " " $3
                  if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[k] = v } else val[k] = $4
                  next }
      { k = $2 " " $3
        if (k in seen) next; seen[k] = 1
        if ($1 == "int[]") { if (!(k in arr)) next; s = "public static final int[] " $3 " = " arr[k] ";" }
        else { if (!(k in val)) next; s = "public static final int " $3 " = " val[k] ";" }
        if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    " s "\n" }
      END { print "package " pkg ";\n\npublic final class R {"
            for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
            print "}" }' "$out/aapt-symbols/R.txt" ${rtxts[$lp]} > "$gen/${lp//.//}/R.java"
  done
  touch "$stamp"
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
