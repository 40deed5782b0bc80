#!/usr/bin/env bash
# Runs the app under Robolectric with the stand-ins, from InitActivity to the first app page (hosts.StartCommand).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/prepare.sh
mvn -B -q test -Dtest=hosts.StartCommand -Dsurefire.failIfNoSpecifiedTests=false "$@"
