package app.fileconnector;

/**
 * Takes the binary messages that a page sends towards the core.
 */
public interface IpcChannel {
	/**
	 * Receives a binary message.
	 *
	 * @param bytes bytes received
	 */
	void receive(byte[] bytes);
}
