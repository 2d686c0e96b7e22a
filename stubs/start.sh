#!/bin/sh
# Starts the SMS portal client: opens the built suite in MicroEmulator's window.
set -e
cd "$(dirname "$0")/.."
[ -f target/sms-portal.jad ] || { mvn -q -f stubs/pom.xml install && mvn -q package -DskipTests; }
mvn -q dependency:build-classpath -Dmdep.includeScope=provided -Dmdep.outputFile=target/emulator.classpath
java -cp "$(cat target/emulator.classpath)" org.microemu.app.Main target/sms-portal.jad
