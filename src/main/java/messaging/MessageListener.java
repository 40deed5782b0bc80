package messaging;

/**
 * Receives what arrives on a message port, either as a string or as bytes.
 */
public interface MessageListener {
	/**
	 * Receives a string message.
	 *
	 * @param data the message
	 */
	void dispatchMessage(String data);
	/**
	 * Receives a binary message.
	 *
	 * @param data the message bytes
	 */
	void dispatchBytes(byte[] data);
}
