#!/bin/sh
# Starts the app under Robolectric as Android does (README, "Start"): the stand-in hosts first,
# then the launcher activity; prints the screen that shows and writes a screenshot of it.
#   ./start.sh              a first run (onboarding)
#   ./start.sh --onboarded  onboarding done (login)
#   ./start.sh --paired     logged in and paired with the stand-in router (home)
# START_BUILD_DIR sets the build folder (target-start), STUBS_NET the stand-ins' loopback /24 (127.0.0).
set -e
cd "$(dirname "$0")"
case "$1" in
  "") mode=first ;;
  --onboarded) mode=onboarded ;;
  --paired) mode=paired ;;
  *) echo "usage: $0 [--onboarded | --paired]" >&2; exit 2 ;;
esac
build=${START_BUILD_DIR:-target-start}
net=${STUBS_NET:-127.0.0}
graphics=
# Robolectric's native graphics (for the screenshot) ship for x86_64 here
[ "$(uname -m)" = x86_64 ] && graphics=-Drobolectric.graphicsMode=NATIVE
exec mvn -q -Dbuild.dir="$build" -Dstubs.net="$net" \
  -Dfirebase.remoteconfig.url=http://remote-config.example:8080/remote-config \
  -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.mode="$mode" -Dstart.screenshot="$PWD/$build/start-screen.png" $graphics test
