// Part of the backend stand-in (stubs/server): one endpoint's handler.
package stubserver;

/**
 * Answers one route. The returned object is written with Gson as the response body; build it with
 * {@link StubServer#ok(Object)} or {@link StubServer#fail(String)}.
 */
public interface Handler {
    Object handle(Request r) throws Exception;
}
