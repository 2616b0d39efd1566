set -e
mkdir -p target/public/values
awk '/final class [a-z]+ \{/ { t = $5 }
/static int/ { split($4, f, /[=;]/); if (t == "style") gsub("_", ".", f[1])
  print "<public type=\"" t "\" name=\"" f[1] "\" id=\"" f[2] "\"/>" }
BEGIN { print "<resources>" } END { print "</resources>" }' src/main/java/com/pelsarel/jumpstop/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
  -I "$1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" -F target/resources.ap_
cd target && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
