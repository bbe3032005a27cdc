#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied into target/aar (their classes
# go into target/classes), then has aapt build R and the resource APK that Robolectric reads.
# $1: the framework-res.apk that aapt links against.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=()
for a in $T/aar/*.aar $T/aar/*.apklib; do
    d=${a%.*}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
# The pull-to-refresh apklib's sources are compiled with the app; its WebView variants call
# FloatMath, which API 35 no longer has, and nothing uses them.
rm -f $T/aar/com.github.chrisbanes.pulltorefresh.library/src/com/handmark/pulltorefresh/library/*WebView*.java \
    $T/aar/com.github.chrisbanes.pulltorefresh.library/src/com/handmark/pulltorefresh/library/extras/*WebView*.java
packages=android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment
packages=$packages:android.support.mediacompat:android.support.v4:android.support.swiperefreshlayout
packages=$packages:android.support.v7.viewpager:android.support.customview:android.support.loader
packages=$packages:android.support.drawerlayout:android.support.slidingpanelayout
packages=$packages:android.support.coordinatorlayout:android.support.asynclayoutinflater
packages=$packages:com.handmark.pulltorefresh.library:renrador.com.etcpark
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$1" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $packages
cat > $T/test-classes/com/android/tools/test_config.properties <<CONFIG
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.renrador.park
CONFIG
# The stub server's certificate for the etcpark screens' host (the tests trust it: see pom.xml).
[ -f $T/test-classes/etcpark-tls.p12 ] || keytool -genkeypair -alias stub -keyalg RSA -validity 3650 \
    -dname CN=api.parking.example -ext SAN=dns:api.parking.example -storetype PKCS12 \
    -keystore $T/test-classes/etcpark-tls.p12 -storepass stubpass -keypass stubpass
