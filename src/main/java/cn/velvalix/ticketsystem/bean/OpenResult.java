package cn.velvalix.ticketsystem.bean;

/**
 * One lottery draw as ShowAPI's draw route (http://route.showapi.com/44-2/) lists it in
 * showapi_res_body.result:
 * <pre>
 * {"expect": "2018001", "openCode": "01,05,12,20,28,33+09", "time": "2018-01-02 21:15:00",
 *  "code": "ssq", "name": "..."}
 * </pre>
 * expect is the issue number, openCode the numbers (comma separated, '+' before the blue balls),
 * time the draw date. The route also sends the lottery's code and name, which the screens don't read.
 */
public class OpenResult {
    public String expect;
    public String openCode;
    public String time;
}
