package cn.smssdk;

/**
 * Stand-in for the Mob SMS SDK's event handler in this project: the app overrides afterEvent to
 * hear how a code request or a code check ended.
 */
public class EventHandler {

    /**
     * @param event  {@link SMSSDK#EVENT_GET_VERIFICATION_CODE} or {@link SMSSDK#EVENT_SUBMIT_VERIFICATION_CODE}
     * @param result {@link SMSSDK#RESULT_COMPLETE} or {@link SMSSDK#RESULT_ERROR}
     * @param data   the phone number when it worked, a Throwable when it failed
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
