package callme.co.in.models.CMCPayDatas;

/**
 * Answer of crTransfer; nothing reads its members yet.
 */
public class CMCPay {
}
