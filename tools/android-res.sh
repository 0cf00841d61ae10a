#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources), run by exec-maven-plugin:
#   0) unzip the AARs that maven-dependency-plugin:copy put in target/aar-files/{main,test}
#   1) every AAR's classes.jar (+ libs/*.jar) -> target/classes
#   2) copy AAR res/ dirs, made digestible for Debian's aapt2 (2.19) + API 29 framework-res.apk
#   3) aapt2 with --stable-ids -> app R.java + R.txt + resources.ap_; per-library R.java from each AAR's R.txt
#   4) Robolectric's com/android/tools/test_config.properties
# Needs: apt-get install -y aapt android-framework-res   (plus unzip, zip, perl, javap)
set -euo pipefail; shopt -s nullglob
BASE=$1; T=$2; ANDROID_ALL=$3; PKG=$4
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
A=$T/aapt; mkdir -p "$A" "$T/classes"

# 0) unzip AARs (maven-dependency-plugin has no 'aar' unarchiver)
for scope in main test; do
  for f in "$T/aar-files/$scope"/*.aar; do
    d=$T/aar/$scope/$(basename "$f" .aar); [ -d "$d" ] && continue
    mkdir -p "$d"; rc=0
    unzip -qq -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $f failed ($rc)" >&2; exit 1; }
  done
done

# 1) classes into target/classes: the project output dir, on javac's, kotlinc's and surefire's class path
#    (kotlinc leaves ITS output dir off the class path, so Kotlin compiles to target/kotlin-classes)
for scope in main test; do
  find "$T/aar/$scope" \( -name classes.jar -o -path '*/libs/*.jar' \) 2>/dev/null | sort | while read -r j; do
    rc=0; unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' '*module-info.class' 2>/dev/null || rc=$?
    [ $rc -le 1 ] || [ $rc -eq 11 ] || { echo "unzip $j failed ($rc)" >&2; exit 1; }
  done
done

# 2) attrs that API 35 has and the API 29 framework-res.apk lacks (lStar, ...)
if [ ! -s "$A/new-attrs.txt" ]; then
  javap -cp "$ANDROID_ALL" -constants 'android.R$attr' | sed -nE 's/.*static final int ([A-Za-z0-9_]+) = .*/\1/p' | sort -u > "$A/attrs35.txt"
  aapt d resources "$FW" | sed -nE 's/.*android:attr\/([A-Za-z0-9_]+):.*/\1/p' | sort -u > "$A/attrs29.txt"
  comm -23 "$A/attrs35.txt" "$A/attrs29.txt" > "$A/new-attrs.txt"
fi
NEW=$(paste -sd'|' "$A/new-attrs.txt")
rm -rf "$A/res" "$A/compat"; mkdir -p "$A/res" "$A/compat/values"
RES=(); i=0
while read -r m; do
  d=$(dirname "$m"); [ -d "$d/res" ] || continue
  p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$m" | head -1)
  out=$A/res/$(printf %03d $i)-$p; i=$((i+1)); mkdir -p "$out"
  for sub in "$d"/res/*/; do      # drop -v30 and newer folders (API 30+ framework symbols)
    n=$(basename "$sub"); if [[ $n =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] >= 30 )); then continue; fi
    cp -r "$sub" "$out/"
  done
  RES+=(-S "$out")
done < <(find "$T/aar/main" "$T/aar/test" -name AndroidManifest.xml 2>/dev/null | sort)
# newer aapt2 syntax -> what the older Debian tools read: <id name=x/>; <macro> (inlined); format= on android: attrs; % in <dimen>
find "$A/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0ne 'while(/<macro name="([^"]+)">(.*?)<\/macro>/gs){print "$1\t$2\n"}' > "$A/macros.tsv"
find "$A/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  BEGIN{ local $/="\n"; open(M,"<","'"$A"'/macros.tsv"); while(<M>){chomp; my($k,$v)=split(/\t/,$_,2); $m{$k}=$v} close M }
  s#<id name="([^"]+)"\s*/>#<item name="$1" type="id"/>#g;
  s#\s*<macro name="[^"]+">.*?</macro>##gs;
  for my $i (1..5){ s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge }
  s#<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
  s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'
# forward @id/ references inside layouts (rejected by aapt1): declare them
find "$A/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's#="\@id/#="\@+id/#g'
# new android: attrs: styleable entries -> app attr android_X (so R.styleable.Foo_android_X still exists
# and library code gets no NoSuchFieldError); style items and XML attributes using them are dropped
find "$A/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e "
  s#<attr name=\"android:($NEW)\"\s*/>#<attr name=\"android_\$1\"/>#g;
  s#\s*<item name=\"android:($NEW)\"[^>]*>[^<]*</item>##g;
  s#\s+android:($NEW)=\"[^\"]*\"##g;"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '<attr name="android_[A-Za-z0-9_]+"/>' "$A/res" | sort -u | sed -E 's#<attr name="([^"]+)"/>#  <attr name="\1" format="reference|string|integer|boolean|color|float|dimension|fraction"/>#'
  echo '</resources>'; } > "$A/compat/values/compat_attrs.xml"

# 3) aapt2: stable ids from the first commit's R (every name keeps its number), app R.java + R.txt + binary resources
python3 "$BASE/tools/stable-ids.py" "$BASE/src/main/java/ru/briratec/superapp/R.java" "$PKG" "$BASE/src/main/res" > "$A/stable-ids.txt"
rm -rf "$T/generated-sources/r" "$A/flat"; mkdir -p "$T/generated-sources/r" "$A/flat"
OVL=(); n=0
for d in "${RES[@]}" "$A/compat" "$BASE/src/main/res"; do
  [ "$d" = -S ] && continue; [ -d "$d" ] || continue
  z=$A/flat/$(printf %03d $n).zip; n=$((n+1))
  aapt2 compile --dir "$d" -o "$z" 2>&1 | grep -vE 'warn|^$' >&2 || true
  [ -f "$z" ] || { echo "aapt2 compile $d failed" >&2; exit 1; }
  OVL+=(-R "$z")
done
# the assets go into the binary resources too: Robolectric reads them from there
mkdir -p "$A/assets"; if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$A/assets/"; fi
aapt2 link -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" --auto-add-overlay --no-version-vectors -A "$A/assets" \
  --stable-ids "$A/stable-ids.txt" "${OVL[@]}" --java "$T/generated-sources/r" \
  --output-text-symbols "$A/R.txt" -o "$A/resources.ap_" 2>&1 | grep -vE 'has no default translation|^$' >&2 || true
[ -f "$A/resources.ap_" ] && [ -f "$A/R.txt" ] || { echo "aapt2 link failed" >&2; exit 1; }
# the design system's R: the names of its first-commit R file, with the app's ids (written below like a library's R)
mkdir -p "$A/designsystem"; echo '<manifest package="ru.briratec.designsystem"/>' > "$A/designsystem/AndroidManifest.xml"
python3 "$BASE/tools/stable-ids.py" --r-txt "$BASE/src/main/java/ru/briratec/designsystem/R.java" > "$A/designsystem/R.txt"
# library R classes: only the library's own symbols (its R.txt) with the app's ids, as AGP does.
# (`aapt --extra-packages` would copy every symbol into each of ~120 R classes: 350 MB of Java)
while read -r m; do
  d=$(dirname "$m"); p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$m" | head -1)
  [ -s "$d/R.txt" ] && [ "$p" != "$PKG" ] || continue
  out=$T/generated-sources/r/${p//.//}/R.java; [ -f "$out" ] && continue; mkdir -p "$(dirname "$out")"
  perl -e '
    my ($app,$lib,$pkg)=@ARGV; my (%v,%by,%seen);
    open(A,$app); while(<A>){ chomp; my($t,$ty,$n,$val)=split(/ /,$_,4); $v{"$ty/$n"}=$val } close A;
    open(L,$lib); while(<L>){ chomp; my($t,$ty,$n,$val)=split(/ /,$_,4); next if $seen{"$ty/$n"}++;
      my $x=exists $v{"$ty/$n"} ? $v{"$ty/$n"} : ($t eq "int[]" ? "{ }" : "0");
      push @{$by{$ty}}, "    public static ".($t eq "int[]" ? "final int[] " : "int ")."$n = $x;" } close L;
    print "package $pkg;\n\npublic final class R {\n  private R() {}\n";
    for my $ty (sort keys %by){ print "  public static final class $ty {\n    private $ty() {}\n", join("\n",@{$by{$ty}}), "\n  }\n" }
    print "}\n";' "$A/R.txt" "$d/R.txt" "$p" > "$out"
done < <(find "$T/aar/main" "$T/aar/test" -name AndroidManifest.xml 2>/dev/null | sort; echo "$A/designsystem/AndroidManifest.xml")

# 4) Robolectric, binary resources mode
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: $i AAR res dirs, R.java for $(find "$T/generated-sources/r" -name R.java | wc -l) packages ($(du -sh "$T/generated-sources/r" | cut -f1))"
