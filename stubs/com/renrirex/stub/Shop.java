// Stands in for the shop's backend logic behind ApiService (used by ShopServer): catalogue, deal
// groups, areas, accounts with tokens, carts, pre-orders, orders and their states, all in memory,
// seeded from the data file. JSON field names are those of the app's model classes.
package com.renrirex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.renrirex.stub.ShopServer.Fail;
import com.renrirex.stub.ShopServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Shop {
    static final int UNPAID = 1, PAID = 2, SHIPPED = 3, CANCELED = 4, FINISHED = 200;
    private static final Gson GSON = new Gson();
    private static final Pattern TRADE_NO = Pattern.compile("out_trade_no\\W{1,3}(\\w+)");

    /** A user with what the server keeps beside the User JSON. */
    static class Account {
        JsonObject user;
        String unionid, clientId;
        Map<Long, Integer> cart = new LinkedHashMap<>(); // sku id -> quantity
        List<JsonObject> buyerInfos = new ArrayList<>();
        Map<String, String> smsCodes = new HashMap<>(); // phone -> code
    }

    /** An order with its owner. */
    static class Ord {
        int user;
        JsonObject json;
    }

    private final JsonObject data;
    private final Map<Long, JsonObject> commodities = new LinkedHashMap<>();
    private final Map<Long, JsonObject> skus = new HashMap<>(), skuCommodity = new HashMap<>();
    private final Map<Integer, JsonObject> deals = new HashMap<>(), albums = new HashMap<>(), dealGroups = new LinkedHashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Ord> orders = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private final int pageSize;
    private long clock = System.currentTimeMillis();
    private int nextUserId = 1, nextBuyerInfoId = 1, nextUpload = 1;
    private long nextOrderId = 1001;

    Shop(JsonObject data) {
        this.data = data;
        pageSize = data.get("pageSize").getAsInt();
        for (JsonElement e : data.getAsJsonArray("commodities")) {
            JsonObject c = e.getAsJsonObject();
            commodities.put(c.get("id").getAsLong(), c);
            for (JsonElement s : c.getAsJsonArray("skus")) {
                skus.put(s.getAsJsonObject().get("id").getAsLong(), s.getAsJsonObject());
                skuCommodity.put(s.getAsJsonObject().get("id").getAsLong(), c);
            }
        }
        for (JsonElement e : data.getAsJsonArray("deals")) deals.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("albums")) albums.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("dealGroups")) dealGroups.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = newAccount(u.get("unionid").getAsString(), str(u, "username"), str(u, "avatar"));
            if (u.has("phone")) a.user.addProperty("phone", u.get("phone").getAsString());
            if (u.has("dealGroupId")) a.user.add("dealGroup", dealGroup(u.get("dealGroupId").getAsInt()));
            for (JsonElement b : u.getAsJsonArray("buyerInfos")) saveBuyerInfo(a, b.getAsJsonObject().deepCopy(), 0);
        }
        // Seeded orders go through the same steps as the app's: create, then pay, ship, confirm or cancel.
        clock -= 30L * 24 * 3600 * 1000;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Account a = accounts.get(o.get("user").getAsInt());
            Ord ord = createOrder(a, a.buyerInfos.get(0), "", lines(o.getAsJsonArray("items")));
            int status = o.get("status").getAsInt();
            for (int s : status == CANCELED ? new int[]{CANCELED} : new int[]{PAID, SHIPPED, FINISHED}) {
                clock += 9L * 3600 * 1000;
                if (s == CANCELED || s <= status) move(ord, s);
            }
            clock += 3L * 24 * 3600 * 1000;
        }
        clock = 0;
        JsonArray users = data.getAsJsonArray("users"); // seeded users have the ids 1, 2, ...
        for (int i = 0; i < users.size(); i++) {
            for (JsonElement c : users.get(i).getAsJsonObject().getAsJsonArray("cart")) {
                accounts.get(i + 1).cart.put(c.getAsJsonArray().get(0).getAsLong(), c.getAsJsonArray().get(1).getAsInt());
            }
        }
    }

    void routes(ShopServer s) {
        s.route("GET", "home", r -> home(r.intQuery("start", 0), r.intQuery("end", pageSize)));
        s.route("GET", "commodity/(\\d+)", r -> shown(commodity(r.id(1))));
        s.route("GET", "config", r -> data.get("config"));
        s.route("GET", "commodity/(\\d+)/share", r -> share(commodity(r.id(1)), "commodity"));
        s.route("GET", "deal/(\\d+)/share", r -> share(find(deals, r.id(1), "团购不存在"), "deal"));
        s.route("GET", "album/(\\d+)/share", r -> share(find(albums, r.id(1), "专辑不存在"), "album"));
        s.route("POST", "clientid", r -> { // the push client id of the device, kept with the user when logged in
            String clientId = need(r.json(), "clientId", "缺少推送ID");
            if (r.token != null && tokens.containsKey(r.token)) account(r).clientId = clientId;
            return "推送ID已更新";
        });
        s.route("PUT", "cart/(\\d+)/add", r -> addToCart(account(r), r.id(1), r.json().get("quantity").getAsInt()));
        s.route("GET", "cart/dump", r -> cart(account(r)));
        s.route("DELETE", "cart/sku/(\\d+)/delete", r -> {
            if (account(r).cart.remove(r.id(1)) == null) throw new Fail("购物车里没有这件商品");
            return "已删除";
        });
        s.route("POST", "cart/buy", r -> preOrder(account(r), lines(r.json().getAsJsonArray("items"))));
        s.route("GET", "areas", r -> areas(r.intQuery("parentId", 0)));
        s.route("PUT", "buyerinfo/add", r -> saveBuyerInfo(account(r), r.json(), 0));
        s.route("POST", "buyerinfo/(\\d+)/edit", r -> {
            JsonObject saved = saveBuyerInfo(account(r), r.json(), (int) r.id(1));
            JsonObject answer = new JsonObject();
            answer.add("postage", saved.get("postage"));
            return answer;
        });
        s.route("POST", "apporder/create", r -> createOrders(account(r), r.json()));
        s.route("GET", "apporder/status/(\\d+)/list", r -> orderList(account(r), (int) r.id(1), r.intQuery("nextId", 0)));
        s.route("GET", "apporder/count", r -> orderCount(account(r)));
        s.route("GET", "apporder/(\\d+)/get", r -> order(account(r), r.id(1)).json);
        s.route("DELETE", "apporder/(\\d+)/cancel", r -> {
            move(order(account(r), r.id(1)), CANCELED);
            return "订单已取消";
        });
        s.route("POST", "apporder/(\\d+)/confirm", r -> {
            move(order(account(r), r.id(1)), FINISHED);
            return "已确认收货";
        });
        s.route("POST", "apporder/(\\d+)/payment", r -> payInfo(order(account(r), r.id(1)), true));
        s.route("POST", "notify/pay", r -> payNotify(account(r), r.json()));
        s.route("POST", "login/wechat", this::wechatLogin);
        s.route("GET", "deal_groups", r -> {
            JsonObject answer = new JsonObject();
            answer.add("cities", new JsonArray());
            answer.add("schools", new JsonArray());
            for (JsonObject g : dealGroups.values()) answer.getAsJsonArray(g.get("kind").getAsInt() == 1 ? "schools" : "cities").add(g);
            return answer;
        });
        s.route("POST", "settings/userinfo", r -> updateUser(account(r), r.json()));
        s.route("POST", "settings/avatar", r -> avatar(account(r), ShopServer.multipartField(r, "upfile")));
        s.route("POST", "sms/binding", r -> smsCode(account(r), str(r.json(), "phone")));
        s.route("POST", "settings/phone", r -> bindPhone(account(r), str(r.json(), "phone"), str(r.json(), "code")));
    }

    // ---- catalogue -------------------------------------------------------------------------

    private JsonObject home(int start, int end) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : commodities.values()) if (c.get("status").getAsInt() != 2) all.add(shown(c));
        JsonObject answer = new JsonObject();
        answer.add("headline", all.get(0));
        answer.add("daily", GSON.toJsonTree(all.subList(1, Math.min(4, all.size()))));
        List<JsonObject> page = all.subList(Math.min(Math.max(start, 0), all.size()), Math.min(Math.max(end, start), all.size()));
        answer.add("goods", resultList(page, page.isEmpty() ? 0 : end, end >= all.size(), all.size(), "暂无商品"));
        return answer;
    }

    private JsonObject commodity(long id) {
        JsonObject c = commodities.get(id);
        if (c == null || c.get("status").getAsInt() == 2) throw new Fail("商品不存在或已删除");
        return c;
    }

    /** A commodity as the app sees it: without the server's own dealId. */
    private static JsonObject shown(JsonObject commodity) {
        JsonObject copy = commodity.deepCopy();
        copy.remove("dealId");
        return copy;
    }

    /** The share message of a commodity, deal or album; its link is the item's page on this server. */
    private JsonObject share(JsonObject item, String kind) {
        JsonObject m = new JsonObject();
        m.addProperty("title", item.get("title").getAsString());
        m.addProperty("content", item.get("shortDesc").getAsString());
        m.addProperty("url", "/page/" + kind + "/" + item.get("id").getAsLong());
        return m;
    }

    /** A small HTML page for /page/<kind>/<id> (share links, official pages, splash ad), or null. */
    String page(String path) {
        Matcher m = Pattern.compile("(commodity|deal|album)/(\\d+)").matcher(path);
        if (!m.matches()) return null;
        JsonObject item = m.group(1).equals("commodity") ? commodities.get(Long.parseLong(m.group(2)))
                : (m.group(1).equals("deal") ? deals : albums).get(Integer.parseInt(m.group(2)));
        return item == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + str(item, "title") + "</title></head><body><h1>"
                + str(item, "title") + "</h1><p>" + str(item, "shortDesc") + "</p></body></html>";
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    private JsonArray areas(int parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("parentId").getAsInt() == parentId) list.add(a);
        }
        if (list.size() == 0) throw new Fail("没有下级地区");
        return list;
    }

    private JsonObject dealGroup(int id) {
        return find(dealGroups, id, "团购组不存在");
    }

    // ---- accounts --------------------------------------------------------------------------

    private Account newAccount(String unionid, String name, String avatar) {
        Account a = new Account();
        a.unionid = unionid;
        a.user = new JsonObject();
        a.user.addProperty("id", nextUserId++);
        a.user.addProperty("username", name == null || name.isEmpty() ? "微信用户" : name);
        a.user.addProperty("avatar", avatar);
        accounts.put(a.user.get("id").getAsInt(), a);
        return a;
    }

    /** The account whose token the request carries; a missing or unknown token is an error. */
    private Account account(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new Fail("请先登录");
        return accounts.get(id);
    }

    private JsonObject wechatLogin(Req r) {
        JsonObject body = r.json();
        String key = str(body, "unionid") != null ? str(body, "unionid") : str(body, "openid");
        if (key == null || key.isEmpty()) throw new Fail("微信授权信息不完整");
        Account account = null;
        for (Account a : accounts.values()) if (key.equals(a.unionid)) account = a;
        if (account == null) account = newAccount(key, str(body, "name"), str(body, "avatar"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.user.get("id").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", account.user);
        return answer;
    }

    private JsonObject updateUser(Account a, JsonObject body) {
        if (body.has("dealGroupId")) {
            a.user.add("dealGroup", dealGroup(body.get("dealGroupId").getAsInt()));
        } else {
            String name = str(body, "name");
            if (name == null || name.trim().isEmpty()) throw new Fail("昵称不能为空");
            if (name.trim().length() > 16) throw new Fail("昵称不能超过16个字");
            a.user.addProperty("username", name.trim());
        }
        return a.user;
    }

    private JsonObject avatar(Account a, byte[] image) {
        if (image == null || image.length == 0) throw new Fail("请选择头像图片");
        String name = "avatar-" + a.user.get("id").getAsInt() + "-" + nextUpload++ + ".png";
        uploads.put(name, image);
        a.user.addProperty("avatar", "/files/" + name);
        JsonObject answer = new JsonObject();
        answer.addProperty("avatar", "/files/" + name);
        return answer;
    }

    private String smsCode(Account a, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入11位手机号码");
        for (Account other : accounts.values()) {
            if (other != a && phone.equals(str(other.user, "phone"))) throw new Fail("该手机号已绑定其他帐号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        a.smsCodes.put(phone, code);
        System.out.println("[短信] " + phone + " 验证码 " + code);
        // No SMS gateway here: the code travels in the answer so that it can be typed in.
        return "验证码已发送（测试验证码：" + code + "）";
    }

    private JsonObject bindPhone(Account a, String phone, String code) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入11位手机号码");
        if (code == null || !code.equals(a.smsCodes.get(phone))) throw new Fail("验证码错误");
        a.smsCodes.remove(phone);
        a.user.addProperty("phone", phone);
        return a.user;
    }

    /** Adds or (id > 0) replaces a buyer info of the account; its postage follows the province. */
    private JsonObject saveBuyerInfo(Account a, JsonObject info, int id) {
        for (String f : new String[]{"name", "phone", "province", "city", "region", "address"}) {
            if (str(info, f) == null || str(info, f).trim().isEmpty()) throw new Fail("请填写完整的地址");
        }
        if (!str(info, "phone").matches("1\\d{10}")) throw new Fail("请输入11位手机号码");
        JsonObject old = id > 0 ? buyerInfo(a, id) : null;
        if (id > 0 && old == null) throw new Fail("收货地址不存在");
        JsonObject postages = data.getAsJsonObject("postage");
        info.addProperty("id", id > 0 ? id : nextBuyerInfoId++);
        info.addProperty("postage", (postages.has(str(info, "province")) ? postages.get(str(info, "province")) : postages.get("default")).getAsDouble());
        a.buyerInfos.remove(old);
        a.buyerInfos.add(0, info);
        return info;
    }

    private JsonObject buyerInfo(Account a, int id) {
        for (JsonObject b : a.buyerInfos) if (b.get("id").getAsInt() == id) return b;
        return null;
    }

    // ---- cart and orders -------------------------------------------------------------------

    /** The sku lines of a cart or order body: {skuId: quantity}, in the order given. */
    private Map<Long, Integer> lines(JsonArray items) {
        if (items == null || items.size() == 0) throw new Fail("请选择需要购买的商品");
        Map<Long, Integer> lines = new LinkedHashMap<>();
        for (JsonElement e : items) {
            long sku;
            int qty;
            if (e.isJsonArray()) {
                sku = e.getAsJsonArray().get(0).getAsLong();
                qty = e.getAsJsonArray().get(1).getAsInt();
            } else {
                sku = e.getAsJsonObject().get("skuId").getAsLong();
                qty = e.getAsJsonObject().get("quantity").getAsInt();
            }
            if (qty <= 0) throw new Fail("购买数量不正确");
            lines.merge(sku, qty, Integer::sum);
        }
        return lines;
    }

    /** The sku of id, checked to be on sale with enough stock for quantity. */
    private JsonObject saleSku(long id, int quantity) {
        JsonObject sku = skus.get(id);
        if (sku == null) throw new Fail("商品不存在");
        JsonObject c = skuCommodity.get(id);
        if (c.get("status").getAsInt() != 0) throw new Fail(str(c, "title") + " 已暂停销售");
        if (sku.get("stock").getAsInt() < quantity) throw new Fail(str(c, "title") + " " + str(sku, "title") + " 库存不足");
        return sku;
    }

    private JsonObject addToCart(Account a, long skuId, int quantity) {
        int now = a.cart.getOrDefault(skuId, 0) + quantity;
        if (now > 0) saleSku(skuId, now);
        if (now > 0) a.cart.put(skuId, now);
        else a.cart.remove(skuId);
        int count = 0;
        for (int q : a.cart.values()) count += q;
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    /** A cart or order line: the sku with its commodity's title, image, supplier and state. */
    private JsonObject orderSku(long skuId, int quantity) {
        JsonObject sku = skus.get(skuId), c = skuCommodity.get(skuId);
        JsonObject line = new JsonObject();
        line.addProperty("id", skuId);
        line.addProperty("title", str(c, "title"));
        line.addProperty("skuTitle", str(sku, "title"));
        line.add("price", sku.get("price"));
        line.addProperty("quantity", quantity);
        line.add("imageUrl", sku.get("imageUrl"));
        line.addProperty("status", c.get("status").getAsInt() != 0 ? c.get("status").getAsInt() : sku.get("stock").getAsInt() > 0 ? 0 : 1);
        line.add("webSite", c.get("webSite"));
        return line;
    }

    private JsonObject cart(Account a) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (Map.Entry<Long, Integer> line : a.cart.entrySet()) {
            JsonObject deal = deals.get(skuCommodity.get(line.getKey()).get("dealId").getAsInt());
            JsonObject g = groups.get(deal.get("id").getAsInt());
            if (g == null) {
                g = new JsonObject();
                g.add("id", deal.get("id"));
                g.add("dealName", deal.get("title"));
                g.add("skuInfoList", new JsonArray());
                groups.put(deal.get("id").getAsInt(), g);
            }
            g.getAsJsonArray("skuInfoList").add(orderSku(line.getKey(), line.getValue()));
        }
        return resultList(new ArrayList<>(groups.values()), 0, true, groups.size(), "购物车还是空的，去逛逛吧");
    }

    /** One order per deal of the lines, priced; the postage comes from the buyer info. */
    private List<JsonObject> split(Account a, Map<Long, Integer> lines, JsonObject buyerInfo) {
        Map<Integer, JsonObject> byDeal = new LinkedHashMap<>();
        for (Map.Entry<Long, Integer> line : lines.entrySet()) {
            saleSku(line.getKey(), line.getValue());
            JsonObject c = skuCommodity.get(line.getKey());
            JsonObject deal = deals.get(c.get("dealId").getAsInt());
            JsonObject o = byDeal.get(deal.get("id").getAsInt());
            if (o == null) {
                o = new JsonObject();
                o.addProperty("id", 0);
                o.addProperty("freeDeliver", true);
                o.addProperty("deliverType", deal.get("deliverType").getAsInt());
                JsonObject deliver = new JsonObject();
                deliver.add("deliverType", deal.get("deliverType"));
                deliver.add("deliverName", deal.get("deliverName"));
                deliver.add("dealGroup", a.user.get("dealGroup"));
                o.add("deliverInfo", deliver);
                o.add("skuInfoList", new JsonArray());
                o.addProperty("itemsPrice", 0);
                o.addProperty("buyerNote", "");
                o.addProperty("refund", 0);
                o.addProperty("refundNote", "");
                byDeal.put(deal.get("id").getAsInt(), o);
            }
            o.getAsJsonArray("skuInfoList").add(orderSku(line.getKey(), line.getValue()));
            BigDecimal price = skus.get(line.getKey()).get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(line.getValue()));
            o.addProperty("itemsPrice", money(o.get("itemsPrice").getAsBigDecimal().add(price)));
            if (!c.get("freeDeliver").getAsBoolean()) o.addProperty("freeDeliver", false);
        }
        for (JsonObject o : byDeal.values()) {
            boolean pays = !o.get("freeDeliver").getAsBoolean() && o.get("deliverType").getAsInt() == 0;
            o.addProperty("postage", pays && buyerInfo.has("postage") ? buyerInfo.get("postage").getAsDouble() : 0);
            o.addProperty("totalPrice", money(o.get("itemsPrice").getAsBigDecimal().add(o.get("postage").getAsBigDecimal())));
        }
        return new ArrayList<>(byDeal.values());
    }

    private JsonObject preOrder(Account a, Map<Long, Integer> lines) {
        JsonObject buyerInfo = a.buyerInfos.isEmpty() ? new JsonObject() : a.buyerInfos.get(0);
        if (a.buyerInfos.isEmpty()) buyerInfo.addProperty("id", 0);
        List<JsonObject> items = split(a, lines, buyerInfo);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : items) total = total.add(o.get("totalPrice").getAsBigDecimal());
        JsonObject process = new JsonObject();
        process.add("buyerInfo", buyerInfo);
        process.addProperty("payType", 0);
        process.addProperty("totalPrice", money(total));
        process.add("items", GSON.toJsonTree(items));
        return process;
    }

    /** apporder/create: one order per item of the body; answers the pay string when there is one order. */
    private JsonObject createOrders(Account a, JsonObject body) {
        JsonObject buyerInfo = buyerInfo(a, body.get("buyerInfoId").getAsInt());
        if (buyerInfo == null) throw new Fail("请填写完整的地址");
        JsonArray items = body.getAsJsonArray("orderItems");
        if (items == null || items.size() == 0) throw new Fail("请选择需要购买的商品");
        List<Map<Long, Integer>> all = new ArrayList<>();
        Map<Long, Integer> total = new HashMap<>();
        for (JsonElement e : items) {
            Map<Long, Integer> lines = lines(e.getAsJsonObject().getAsJsonArray("skuItems"));
            if (split(a, lines, buyerInfo).size() != 1) throw new Fail("每个订单只能包含同一团购的商品");
            for (Map.Entry<Long, Integer> l : lines.entrySet()) saleSku(l.getKey(), total.merge(l.getKey(), l.getValue(), Integer::sum));
            all.add(lines);
        }
        List<Ord> made = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) made.add(createOrder(a, buyerInfo, str(items.get(i).getAsJsonObject(), "buyerNote"), all.get(i)));
        return payInfo(made.get(0), made.size() == 1);
    }

    private Ord createOrder(Account a, JsonObject buyerInfo, String note, Map<Long, Integer> lines) {
        Ord ord = new Ord();
        ord.user = a.user.get("id").getAsInt();
        ord.json = split(a, lines, buyerInfo).get(0);
        long id = nextOrderId++;
        ord.json.addProperty("id", id);
        ord.json.addProperty("orderTradeNo", "BC" + new SimpleDateFormat("yyyyMMdd").format(now()) + id);
        ord.json.addProperty("buyerNote", note == null ? "" : note);
        ord.json.add("buyerInfo", buyerInfo.deepCopy());
        ord.json.add("orderStatusList", new JsonArray());
        for (Map.Entry<Long, Integer> l : lines.entrySet()) {
            JsonObject sku = skus.get(l.getKey()), c = skuCommodity.get(l.getKey());
            sku.addProperty("stock", sku.get("stock").getAsInt() - l.getValue());
            c.addProperty("stock", c.get("stock").getAsInt() - l.getValue());
            c.addProperty("sold", c.get("sold").getAsInt() + l.getValue());
            Integer inCart = a.cart.get(l.getKey());
            if (inCart != null && inCart > l.getValue()) a.cart.put(l.getKey(), inCart - l.getValue());
            else a.cart.remove(l.getKey());
        }
        setStatus(ord, UNPAID);
        orders.add(ord);
        return ord;
    }

    /** Moves an order to a next state, if its present state allows it. */
    private void move(Ord ord, int to) {
        int from = ord.json.get("orderStatus").getAsInt();
        if (to == CANCELED && from != UNPAID) throw new Fail("只有待付款的订单可以取消");
        if (to == PAID && from != UNPAID) throw new Fail("订单不是待付款状态");
        if (to == SHIPPED && from != PAID) throw new Fail("订单不是海淘中状态");
        if (to == FINISHED && from != SHIPPED) throw new Fail("订单还未发货，不能确认收货");
        if (to == CANCELED) {
            for (JsonElement e : ord.json.getAsJsonArray("skuInfoList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = skus.get(line.get("id").getAsLong()), c = skuCommodity.get(line.get("id").getAsLong());
                sku.addProperty("stock", sku.get("stock").getAsInt() + line.get("quantity").getAsInt());
                c.addProperty("stock", c.get("stock").getAsInt() + line.get("quantity").getAsInt());
                c.addProperty("sold", c.get("sold").getAsInt() - line.get("quantity").getAsInt());
            }
        }
        setStatus(ord, to);
    }

    /**
     * Sets the state and checks its step in orderStatusList, which lists the steps of the whole
     * process (submitted, paid, shipped, finished; or submitted, canceled): reached steps are
     * checked and carry their time.
     */
    private void setStatus(Ord ord, int status) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now());
        ord.json.addProperty("orderStatus", status);
        ord.json.addProperty("orderStatusName", data.getAsJsonObject("statusNames").get(String.valueOf(status)).getAsString());
        ord.json.addProperty("updateTime", time);
        JsonArray steps = ord.json.getAsJsonArray("orderStatusList");
        List<Integer> flow = Arrays.asList(UNPAID, PAID, SHIPPED, FINISHED);
        if (status == UNPAID || status == CANCELED) {
            while (steps.size() > (status == UNPAID ? 0 : 1)) steps.remove(steps.size() - 1);
            for (int s : status == UNPAID ? flow : Collections.singletonList(CANCELED)) {
                JsonObject step = new JsonObject();
                step.addProperty("statusName", data.getAsJsonObject("statusSteps").get(String.valueOf(s)).getAsString());
                step.addProperty("time", "");
                step.addProperty("checked", false);
                steps.add(step);
            }
        }
        JsonObject step = steps.get(status == CANCELED ? 1 : flow.indexOf(status)).getAsJsonObject();
        step.addProperty("time", time);
        step.addProperty("checked", true);
    }

    private Ord order(Account a, long id) {
        for (Ord o : orders) if (o.json.get("id").getAsLong() == id && o.user == a.user.get("id").getAsInt()) return o;
        throw new Fail("订单不存在");
    }

    /** PayResponse: the pay string for the Alipay SDK (empty when several orders wait to be paid one by one). */
    private JsonObject payInfo(Ord ord, boolean one) {
        if (one && ord.json.get("orderStatus").getAsInt() != UNPAID) throw new Fail("订单不是待付款状态");
        JsonObject answer = new JsonObject();
        answer.addProperty("payInfo", !one ? "" : "out_trade_no=" + str(ord.json, "orderTradeNo") + "&total_amount="
                + money(ord.json.get("totalPrice").getAsBigDecimal()) + "&subject=" + data.get("paySubject").getAsString());
        return answer;
    }

    /** notify/pay: a "9000" result naming one of the user's unpaid orders (out_trade_no) pays it. */
    private JsonObject payNotify(Account a, JsonObject payResult) {
        if (!"9000".equals(str(payResult, "resultStatus"))) throw new Fail("支付未成功");
        Matcher m = TRADE_NO.matcher(String.valueOf(str(payResult, "result")));
        if (!m.find()) throw new Fail("支付结果中没有订单号");
        for (Ord o : orders) {
            if (o.user == a.user.get("id").getAsInt() && m.group(1).equals(str(o.json, "orderTradeNo"))) {
                if (o.json.get("orderStatus").getAsInt() == UNPAID) move(o, PAID);
                return o.json;
            }
        }
        throw new Fail("订单不存在");
    }

    /** Orders of a state (0 = all), newest first, a page at a time: nextId is the id the next page starts below. */
    private JsonObject orderList(Account a, int status, int nextId) {
        List<JsonObject> match = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Ord o = orders.get(i);
            if (o.user == a.user.get("id").getAsInt() && (status == 0 || o.json.get("orderStatus").getAsInt() == status)) match.add(o.json);
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : match) {
            if ((nextId <= 0 || o.get("id").getAsInt() < nextId) && page.size() < pageSize) page.add(o);
        }
        boolean end = page.isEmpty() || page.get(page.size() - 1) == match.get(match.size() - 1);
        return resultList(page, page.isEmpty() ? 0 : page.get(page.size() - 1).get("id").getAsInt(), end, match.size(), "还没有相关订单");
    }

    private JsonObject orderCount(Account a) {
        int[] n = new int[5];
        for (Ord o : orders) {
            if (o.user != a.user.get("id").getAsInt()) continue;
            n[0]++;
            int s = o.json.get("orderStatus").getAsInt();
            if (s == UNPAID) n[1]++;
            if (s == PAID) n[2]++;
            if (s == SHIPPED) n[3]++;
            if (s == FINISHED) n[4]++;
        }
        JsonObject count = new JsonObject();
        String[] names = {"all", "unpay", "unshipped", "shipped", "finished"};
        for (int i = 0; i < names.length; i++) count.addProperty(names[i], n[i]);
        return count;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static JsonObject resultList(List<JsonObject> list, int nextId, boolean end, int total, String emptyMsg) {
        JsonObject r = new JsonObject();
        r.addProperty("count", list.size());
        if (!list.isEmpty() && list.get(0).has("id")) {
            r.add("startId", list.get(0).get("id"));
            r.add("endId", list.get(list.size() - 1).get("id"));
        }
        r.addProperty("nextId", nextId);
        r.addProperty("end", end);
        r.addProperty("total", total);
        r.add("list", GSON.toJsonTree(list));
        r.addProperty("emptyMsg", emptyMsg);
        return r;
    }

    private static <T> T find(Map<Integer, T> map, long id, String missing) {
        T t = map.get((int) id);
        if (t == null) throw new Fail(missing);
        return t;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String need(JsonObject o, String name, String missing) {
        String s = str(o, name);
        if (s == null || s.isEmpty()) throw new Fail(missing);
        return s;
    }

    private static BigDecimal money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP);
    }

    /** Now, or the seeding clock while seeded orders are made. */
    private Date now() {
        return new Date(clock > 0 ? clock : System.currentTimeMillis());
    }
}
