/*
 * Checked exception with no extra state, so callers must catch or declare it.
 */
package jp.co.bravolix.openrecviewapp.core.broadcaster.lib.rtmp.com.github.faucamp.simplertmp.io;

public class WindowAckRequired extends Exception {
}
