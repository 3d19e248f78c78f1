#!/usr/bin/env bash
# The start: a stand-in game session that plays the player's input from standard input; -DnoEmi=true starts it without EMI.
set -e
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath </dev/null >&2
exec java -Xshare:off -Djava.system.class.loader=cpw.mods.modlauncher.TransformingClassLoader "$@" \
    -cp "target/classes:$(cat target/classpath)" net.minecraft.client.main.Main
