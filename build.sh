#!/usr/bin/env bash
set -e
cd "$(dirname "$0")"
T=target L=target/lib I=target/ivy-2.5.2.jar
[ -f $I ] || mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$T
[ -d $L ] || java -jar $I -ivy ivy.xml -warn -retrieve "$L/[conf]/[artifact]-[revision].[ext]"
rm -rf $T/{aar,gen,classes}
mkdir -p $T/{aar,gen}
cp $L/app/*.jar $T/aar
for a in $L/app/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -q $a -d $d
  [ -f $d/classes.jar ] && mv $d/classes.jar $d.jar
  [ -d $d/res ] || continue
  find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/;/android:lStar/d' {} +
  S="$S -S $d/res" P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/gen
rm $T/gen/com/zenvilio/app/R.java
CP=$T/classes:$(echo $T/aar/*.jar | tr ' ' :)
javac -cp $CP -d $T/classes src/main/java/com/zenvilio/app/R.java $(find $T/gen -name '*.java')
java -cp "$L/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -jvm-target 17 \
  -Xplugin=$(echo $L/kotlinc/kotlin-compose-*.jar) -cp $CP -d $T/classes src/main/java src/test/java
java -Drobolectric.usePreinstrumentedJars=false -cp $CP:src/test/resources org.junit.runner.JUnitCore com.zenvilio.app.MainActivityTest
