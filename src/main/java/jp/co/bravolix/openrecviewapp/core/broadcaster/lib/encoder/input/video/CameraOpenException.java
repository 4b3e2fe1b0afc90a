/*
 * Unchecked exception with no extra state, so callers need not declare it.
 */
package jp.co.bravolix.openrecviewapp.core.broadcaster.lib.encoder.input.video;

public class CameraOpenException extends RuntimeException {
}
