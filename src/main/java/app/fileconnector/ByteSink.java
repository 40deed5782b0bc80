package app.fileconnector;

/**
 * A sink that receives binary messages.
 */
public interface ByteSink {
	/**
	 * Sends a binary message.
	 *
	 * @param bytes bytes to send
	 */
	void send(byte[] bytes);
	/** Close sink */
	void close();
}
