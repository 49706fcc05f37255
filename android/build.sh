#!/usr/bin/env bash
# Builds and tests the app: fetches the Android libraries once (Maven must find their merged jar before it starts),
# then runs Maven with the given goals, e.g. `bash android/build.sh test`.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
bash "$root/android/prepare.sh" --libs
exec mvn -B -f "$root/pom.xml" "$@"
