/*
 * Plain data holder for the app's shop records: one mutable object carries strings for a product,
 * an order, an address and the many display items named below, and each reader fills or reads only
 * the fields it needs. Firebase's DataSnapshot.getValue(information.class) builds instances
 * through the implicit no-argument constructor and the public setters, so a database child's keys
 * must match these property names to land in a field. Callers then copy by hand: myOrdersFirebase
 * and myOrdersTapFirebase each create a fresh object and set four fields from the mapped one,
 * leaving every other field null.
 */
package com.example.asifkhan.layout2;

public class information {
    /**
     * Every one of these is a String, including price, discount and date, so nothing is parsed
     * when a value is stored; a reader that needs a number parses it itself, as
     * myOrderRecyclerView does with date. A field nobody sets stays null.
     */
    String mpwdis,mpwtxt,specs,name,price,discount,category,telephone,address,city,mobile,
            date,orderNumber,prodImage,sliderImage,sportsName,sportsOffer,sportsPic,featName,
            featOffer,featPic,promoName,promoOffer,promoPic,shopCatName,shopCatPic,shopCatDis,
            saltxt,saldis,threeCVsecs,gmZone,gmDeal,gmPic,threeCVimg;
    /**
     * The only private field and the only numeric one; it starts at 0, and Firebase mapping
     * reaches it through getId and setId, so a record without a numeric id child keeps 0.
     */
    private long id;
    String uniqueKey;
    String subCategory;
    String compName;
    String proName;
    String proPrice;
    String proDis;
    String proDisPer;
    String proImg;
    /**
     * Order total as text; myOrderRecyclerView shows it after "Price Rs. " and passes it unchanged
     * as the "price" argument, which myOrdersOnTapFragment shows with no prefix.
     */
    String totalPrice;
    /**
     * Passed to myOrdersOnTapFragment under the key "order" and shown there as the order status,
     * exactly as stored.
     */
    String orderConfirm;
    String userId;

    public String getOrderConfirm() {
        return orderConfirm;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderConfirm(String orderConfirm) {
        this.orderConfirm = orderConfirm;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Must hold epoch milliseconds as decimal digits: myOrderRecyclerView runs Long.parseLong on
     * it while binding a row, so null or any other text throws NumberFormatException there.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Shown as "Order #" plus this value, and also used by myOrdersOnTapFragment as the child key
     * under "Users order", so it has to be a valid Firebase path segment.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProdImage() {
        return prodImage;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCategory() {
        return category;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }



    /**
     * proName, proDis, proPrice and proImg are the four fields myOrdersTapFirebase copies for each
     * product of an order; myOrdersTapRV shows price, discount and name as stored and hands proImg
     * with the row's ImageView to picassoImage.downloadImage.
     */
    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProDis() {
        return proDis;
    }

    public void setProDis(String proDis) {
        this.proDis = proDis;
    }

    public String getProPrice() {
        return proPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public String getProDisPer() {
        return proDisPer;
    }

    public void setProDisPer(String proDisPer) {
        this.proDisPer = proDisPer;
    }

    public String getProImg() {
        return proImg;
    }

    public void setProImg(String proImg) {
        this.proImg = proImg;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    /**
     * lastRVadapter binds sportsPic, sportsName and sportsOffer into list_single_card cards; a
     * record missing one of them shows empty text for it.
     */
    public String getSportsName() {
        return sportsName;
    }

    public void setSportsName(String sportsName) {
        this.sportsName = sportsName;
    }

    public String getSportsOffer() {
        return sportsOffer;
    }

    public void setSportsOffer(String sportsOffer) {
        this.sportsOffer = sportsOffer;
    }

    public String getSportsPic() {
        return sportsPic;
    }

    public void setSportsPic(String sportsPic) {
        this.sportsPic = sportsPic;
    }

    public String getFeatName() {
        return featName;
    }

    public void setFeatName(String featName) {
        this.featName = featName;
    }

    public String getFeatOffer() {
        return featOffer;
    }

    public void setFeatOffer(String featOffer) {
        this.featOffer = featOffer;
    }

    public String getFeatPic() {
        return featPic;
    }

    public void setFeatPic(String featPic) {
        this.featPic = featPic;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public String getPromoOffer() {
        return promoOffer;
    }

    public void setPromoOffer(String promoOffer) {
        this.promoOffer = promoOffer;
    }

    public String getPromoPic() {
        return promoPic;
    }

    public void setPromoPic(String promoPic) {
        this.promoPic = promoPic;
    }

    /**
     * innerAdapter binds shopCatPic, shopCatName and shopCatDis into the same card layout
     * lastRVadapter uses.
     */
    public String getShopCatDis() {
        return shopCatDis;
    }

    public void setShopCatDis(String shopCatDis) {
        this.shopCatDis = shopCatDis;
    }

    public String getShopCatName() {
        return shopCatName;
    }

    public void setShopCatName(String shopCatName) {
        this.shopCatName = shopCatName;
    }

    public String getShopCatPic() {
        return shopCatPic;
    }

    public void setShopCatPic(String shopCatPic) {
        this.shopCatPic = shopCatPic;
    }

    public String getSaltxt() {
        return saltxt;
    }

    public void setSaltxt(String saltxt) {
        this.saltxt = saltxt;
    }

    public String getSaldis() {
        return saldis;
    }

    public void setSaldis(String saldis) {
        this.saldis = saldis;
    }

    public String getThreeCVsecs() {
        return threeCVsecs;
    }

    public void setThreeCVsecs(String threeCVsecs) {
        this.threeCVsecs = threeCVsecs;
    }

    public String getGmZone() {
        return gmZone;
    }

    public void setGmZone(String gmZone) {
        this.gmZone = gmZone;
    }

    public String getGmDeal() {
        return gmDeal;
    }

    public void setGmDeal(String gmDeal) {
        this.gmDeal = gmDeal;
    }

    public String getGmPic() {
        return gmPic;
    }

    public void setGmPic(String gmPic) {
        this.gmPic = gmPic;
    }

    public String getMpwtxt() {
        return mpwtxt;
    }

    public void setMpwtxt(String mpwtxt) {
        this.mpwtxt = mpwtxt;
    }

    public String getMpwdis() {
        return mpwdis;
    }

    public void setMpwdis(String mpwdis) {
        this.mpwdis = mpwdis;
    }

    public String getThreeCVimg() {
        return threeCVimg;
    }

    public void setThreeCVimg(String threeCVimg) {
        this.threeCVimg = threeCVimg;
    }
}
