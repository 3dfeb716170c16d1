#!/bin/bash
# The pending profile (mvn -Ppending compile): compiles pending/ together with src/main/java and prints the
# number of compile errors left. Its arguments: the class path, which holds the (embeddable) Kotlin compiler
# too, and the local Maven repository, which holds the Android Extensions plugin built for that compiler.
cd "$(dirname "$0")"
cp=$1
plugin=$2/org/jetbrains/kotlin/kotlin-android-extensions/1.7.21/kotlin-android-extensions-1.7.21.jar
out=target/pending-classes
rm -rf "$out"; mkdir -p "$out"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
java -Xss8m -cp "$cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$plugin" \
  -P "plugin:org.jetbrains.kotlin.android:package=$pkg,plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  -cp "$cp" -d "$out" src/main/java ../pending target/generated-sources/r > target/pending-kotlin.log 2>&1
javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -cp "$out:$cp" -d "$out" \
  $(find src/main/java ../pending target/generated-sources/r -name '*.java') > target/pending-java.log 2>&1
k=$(grep -c ': error: ' target/pending-kotlin.log)
grep -q '^exception: ' target/pending-kotlin.log && { echo 'pending: the Kotlin compiler failed, see target/pending-kotlin.log'; exit 1; }
j=$(grep -c ': error: ' target/pending-java.log)
echo "pending: $k Kotlin errors (target/pending-kotlin.log), $j Java errors (target/pending-java.log)"
[ "$k" -gt 0 ] && echo "pending: the Java count includes references to Kotlin classes that did not compile"
echo "pending: $((k + j)) compile errors left"
