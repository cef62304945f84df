package cn.velvalix.ticketsystem.bean;

import java.util.List;

/**
 * The body (showapi_res_body of net.bean.ShowApiClassResponse) of ShowAPI's draw route
 * http://route.showapi.com/44-2/, asked with showapi_appid, showapi_sign, code (the lottery code),
 * count (draws a page) and, for the history, page (1-based):
 * <pre>
 * {"showapi_res_code": 0, "showapi_res_error": "",
 *  "showapi_res_body": {"result": [{"expect": "...", "openCode": "...", "time": "...",
 *                                   "code": "...", "name": "..."}, ...]}}
 * </pre>
 * result holds the draws newest first; a page shorter than count is the last one.
 */
public class OpenResultBody {
    private List<OpenResult> result;

    public List<OpenResult> getResult() {
        return result;
    }
}
