// Stand-in for the metrics client, whose server can't be reached.
package me.velbelor.diapusher;

public class MetricsLite {
	public MetricsLite(Object plugin) throws java.io.IOException {}

	public void start() {}
}
