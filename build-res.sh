#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path,
# lets Debian's aapt make R from src/main/res and the AARs' res/, tells Robolectric where the compiled
# resources are, and makes the hosts file and trust store that point the app's server hosts at this machine.
# Usage: bash build-res.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1; FW=$2
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=(-S src/main/res); P=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${P[*]}:com.netease.nim.uikit")
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$FW" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=dxg.dxg_company
android_merged_assets=$(pwd)/src/main/assets
P
# the server's hosts: every https?://*.example host the code names, pointed at this machine
hosts=$(grep -rhoE 'https?://[a-zA-Z0-9.-]+\.example' src/main/java | sed 's|.*://||' | sort -u)
printf '127.0.0.1 %s\n' $hosts localhost > "$T/hosts"
if [ ! -f "$T/server.p12" ]; then
  san=$(printf 'dns:%s,' $hosts localhost); san=${san%,}
  keytool -genkeypair -keystore "$T/server.p12" -storetype PKCS12 -storepass changeit -alias server \
    -keyalg RSA -keysize 2048 -dname CN=localhost -validity 3650 -ext "SAN=$san" >/dev/null 2>&1
  keytool -exportcert -keystore "$T/server.p12" -storepass changeit -alias server -file "$T/server.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$T/trust.p12" -storetype PKCS12 -storepass changeit -alias server \
    -file "$T/server.cer" >/dev/null 2>&1
fi
