#!/usr/bin/env bash
# Builds the app and runs all its tests on a clean machine: installs Debian's aapt and
# android-framework-res when missing, then runs Maven (which fetches everything else).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
exec mvn -B test "$@"
