/*
 * Forwards NLU callbacks to the owning SpeechUnderstander as messages: 100 carries the result
 * string, and 101 carries the error code boxed as an Integer.
 */
package cn.gardario.understander;

import cn.gardario.nlu.USCNluListener;

class NluResultRelay implements USCNluListener {

    final SpeechUnderstander owner;

    public NluResultRelay(SpeechUnderstander engine) {
        owner = engine;
    }

    @Override
    public void onEnd(int errorCode) {
        owner.sendMessage(101, errorCode);
    }

    @Override
    public void onResult(String result) {
        owner.sendMessage(100, result);
    }

}
