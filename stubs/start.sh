#!/bin/sh
# Starts the SMS portal client: the portal stand-in on a loopback port first, then the built suite in
# MicroEmulator's window, whose HTTP goes through the stand-in; the stand-in stops when the window closes.
set -e
cd "$(dirname "$0")/.."
[ -f target/sms-portal.jad ] || { mvn -q -f stubs/pom.xml install && mvn -q package -DskipTests; }
mvn -q dependency:build-classpath -Dmdep.includeScope=provided -Dmdep.outputFile=target/emulator.classpath
CP=$(cat target/emulator.classpath)
rm -f target/portal.port
java -cp "$CP" portal.PortalServer 0 stubs/portal-data.txt > target/portal.port &
PORTAL=$!
trap 'kill $PORTAL' EXIT
while [ ! -s target/portal.port ]; do kill -0 $PORTAL; sleep 0.2; done
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$(cat target/portal.port)" -cp "$CP" \
  org.microemu.app.Main target/sms-portal.jad
