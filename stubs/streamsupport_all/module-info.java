// Stand-in for the platform's aggregate of the java8.util backports.
module streamsupport_all { requires transitive streamsupport; }
