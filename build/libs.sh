#!/usr/bin/env bash
# Makes the AAR libraries of build/aars.txt usable by Maven and aapt:
# fetches each AAR, installs its classes.jar as a jar under the AAR's own
# coordinates, and unpacks its res/ and AndroidManifest.xml into build/.libs/<artifact>/.
# Maven puts no AAR on a class path, so the pom names these libraries as jars.
set -euo pipefail
cd "$(dirname "$0")/.."
out=build/.libs
mkdir -p "$out/aar"
repo=$(mvn -q -B -Dstyle.color=never help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null || echo "$HOME/.m2/repository")

deps=""
while IFS=: read -r g a v; do
  deps+="<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
  deps+="<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done < <(grep -vE '^\s*(#|$)' build/aars.txt)
cat > "$out/pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>aars</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>$deps</dependencies></project>
POM
mvn -q -B -Dstyle.color=never -f "$out/pom.xml" dependency:copy-dependencies -DoutputDirectory=aar -Dmdep.useRepositoryLayout=false

while IFS=: read -r g a v; do
  aar="$out/aar/$a-$v.aar"
  dir="$out/$a"
  jar="$repo/${g//.//}/$a/$v/$a-$v.jar"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "../aar/$a-$v.aar" 'res/*' AndroidManifest.xml classes.jar 2>/dev/null || true)
  fi
  if [ ! -f "$jar" ]; then
    mvn -q -B -Dstyle.color=never install:install-file -Dfile="$dir/classes.jar" -DgroupId="$g" -DartifactId="$a" \
      -Dversion="$v" -Dpackaging=jar -DgeneratePom=false
  fi
done < <(grep -vE '^\s*(#|$)' build/aars.txt)
