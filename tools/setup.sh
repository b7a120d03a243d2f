#!/usr/bin/env bash
# Installs what the build needs from Debian when it is missing: aapt, the API 29 framework-res.apk
# that aapt links against, unzip, and the DejaVu fonts (the source of res/font/*.ttf).
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
dpkg -s android-framework-res >/dev/null 2>&1 || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq "${need[@]}"
fi
