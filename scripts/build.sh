#!/usr/bin/env bash
# Whole build from a clean checkout: system tools, AAR classes, then Maven (compile + every test).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
./scripts/prepare-aars.sh
mvn -B -Dstyle.color=never ${MVN_OPTS_EXTRA:-} test "$@"
