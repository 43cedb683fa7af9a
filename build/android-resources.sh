#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of each AAR dependency on the class path,
# compiles the app's res/ with the AARs' res/ by Debian's aapt into R.java and a resources apk,
# and writes Robolectric's build-system file.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=free.translate.all.language.translator

# 1. AARs: classes.jar (and libs/*.jar) into target/classes, test AARs into target/test-classes.
AARS=$(ls $T/aars | md5sum)
if [ "$(cat $T/aar/.done 2>/dev/null)" != "$AARS" ]; then
  rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/test-classes
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d $T/aar/$name
    dest=$T/classes
    case $name in androidx.test*) dest=$T/test-classes ;; esac
    for jar in $T/aar/$name/classes.jar $T/aar/$name/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $dest -x 'META-INF/*' 2>/dev/null || true
      # kotlinc finds an AAR's top-level functions (androidContext, lifecycleScope...) through its .kotlin_module.
      [ -f "$jar" ] && unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d $dest 2>/dev/null || true
    done
    # aapt v1 can't read some constructs of aapt2-era resources: rewrite the unpacked copies.
    if [ -d $T/aar/$name/res ]; then
      find $T/aar/$name/res -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        s{<attr format="[^"]*"\s+name="android:}{<attr name="android:}g;
        s{<dimen name="([^"]+)">([-0-9.]+%)</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
      '
      find $T/aar/$name/res -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
      # <macro>: expand each @macro/x and drop the definitions.
      find $T/aar/$name/res -name '*.xml' -print0 | xargs -0 -r perl -e '
        my %m; my %c;
        for my $f (@ARGV) { open my $h, "<", $f; local $/; $c{$f} = <$h>;
          while ($c{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
        exit unless %m;
        for my $f (@ARGV) { my $t = $c{$f};
          $t =~ s/<macro name="[^"]+">[^<]*<\/macro>//g; $t =~ s/\@macro\/(\w+)/$m{$1}/g;
          if ($t ne $c{$f}) { open my $h, ">", $f; print $h $t } }'
    fi
  done
  echo "$AARS" > $T/aar/.done
fi

# 2. aapt: the framework table of android-all 14 (Debian's aapt reads it), the app's res first.
(cd $T/framework && rm -f ../framework.apk && jar cMf ../framework.apk AndroidManifest.xml resources.arsc)
S_ARGS=(-S src/main/res)
EXTRA=com.hm.admanagerx:com.fast.billingclientkoin
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && EXTRA="$EXTRA:$p"
    fi
  fi
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $T/framework.apk "${S_ARGS[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.apk

# 3. Robolectric's build-system file.
mkdir -p $T/robolectric-config/com/android/tools
cat > $T/robolectric-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$PKG
EOF
