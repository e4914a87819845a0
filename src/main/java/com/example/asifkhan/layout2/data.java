/*
 * Builds the shop's category tree as a map from each top-level category title to the list of its
 * subcategory names. Each call makes a new map and new lists, so a caller may change what it gets
 * without affecting later calls. A LinkedHashMap keeps the categories in the order of the put
 * calls, so a menu built by iterating the map lists them in that fixed order.
 */
package com.example.asifkhan.layout2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class data {

    /**
     * Copies each array into its own ArrayList, then puts the 27 lists under their titles in
     * display order. The result is ordered and mutable.
     */
    public static LinkedHashMap<String, List<String>> getHashData(){
        // Each string is one subcategory even if it holds a comma: "Dupattas,Scarves & Stoles"
        // below is a single entry, not three.
        String[] men_cloth = {"Innerwear","Jeans","Kurtas & Shalwar Kameez","Pants & Trousers","Shirts","Shorts & Cargos","T-Shirts","Winter Wear","Special Occasion","All"};
        String[] men_shoes = {"Boots","Casual Shoes","Formal Shoes","Sandals & Slippers","Sneakers","Sports Shoes","All"};
        // Names such as "All", "Bags" or "Jeans" recur across these arrays. A subcategory name
        // alone does not identify its category; the map key has to go with it.
        String[] men_access = {"Bags","Belts","Eyewear","Gloves","Hats & Caps","Ties & Cufflinks","Wallets & Cardholders","Watches","All"};
        String[] women_cloth = {"Abayas & Hijabs","Dresses & Skirts","Dupattas,Scarves & Stoles","Formal Wear","Innerwear","Jeans","Kurtas & Shalwar Kameez","Pants & Tights","Winter Wear","All"};
        String[] women_shoes = {"Boots","Flats & Sandals","Heels","Sports Shoes","All"};
        String[] womens_access = {"Bags","Belts","Brooches","Designer Jewellery","Hats & Caps","Eyewear","Wallets & Cardholders","Watches","All"};
        String[] phone = {"Smartphones","Feature Phones","All"};
        String[] tab = {"Tablets","Tablet Accessories","All"};
        String[] mob_acc = {"Case,Covers & Protection","Surface & Screen Protectors","Bluetooth Accessories","Power Banks","Selfie Stick","Phone Chargers","Earphones & Headsets","Other Mobile Accessories","All"};
        String[] makeup = {"Eyes","Face","Lips","Tools & Accessories","All"};
        String[] bath = {"Bath & Shower","Cleanses & Lotion","Sun Care","All"};
        String[] frag = {"For Men","For Women","All"};
        String[] hair = {"Hair Accessories","Hair Styling Tools","Hair Extensions","All"};
        String[] kitchen = {"Bakeware","Cooking Knives","Cookware","Kitchen Storage","Kitchen Tools","Tableware","All"};
        String[] home = {"Carpet & Rugs","Clocks","Curtains,Blinds & Shades","Cushion","Mirrors","Wall Art","All"};
        String[] large_app = {"Cooling & Heating","Refrigerators & Freezers","Washers & Dryers","Cooking","All"};
        String[] small_app = {"Beverage Preparation","Bundles","Cooking","Floorcare","Ironing & Laundry","Mixing & Blending","Toasting","Vacuum Cleaners","All"};
        String[] bed = {"Bed Linen","Blankets & Duvets","Pillows","All"};
        String[] furn = {"Bedroom Furniture","Hallway & Entry Furniture","Kitchen & Dining Furniture","Living Room Furniture","Office Furniture","Replica Furniture","All"};
        String[] lap = {"Macbooks","Mini & Netbooks","Notebooks","Refurbished Laptops","Tablets PCs","All"};
        String[] print = {"All-in-Ones","Deskjet & Inkjet Printers","Ink Cartridges & Toners","Laser Printers","Photo Printers","Print & Photo Papers","Scanners","All"};
        String[] fitnes = {"Fitness Suppliments","Large Fitness Equipment","Small Fitness Equipment","All"};
        String[] sport= {"Basketball","Camping","Cricket","Cycling","Football","Badminton","Table Tennis","Squash","Tennis","Volleyball","Water Sports","All"};
        String[] tv = {"Car Audio & GPS","DVD & Blu-ray Players","Hi-Fi & Stereo","Home Theater","Musical Instruments","Projectors","TV & Video Accessories","Televisions","iPods & MP3 Players","All"};
        String[] vgame = {"Consoles","Gaming Accessories","Video Games"};
        String[] cam = {"Accessories","Cameras","All"};
        String[] book = {"Books","Stationery","All"};

        // Insertion order is the order the put calls run in further down, not the order of the
        // arrays above.
        LinkedHashMap<String, List<String>> category = new LinkedHashMap<>();

        // One list per array. A list is placed in the map only by the matching put below, so a new
        // array needs a list, a copy loop and a put.
        List<String> mens_cloth = new ArrayList<>();
        List<String> mens_shoes = new ArrayList<>();
        List<String> men_acc = new ArrayList<>();
        List<String> womens_cloth = new ArrayList<>();
        List<String> womens_shoes = new ArrayList<>();
        List<String> women_acc = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        List<String> tablets = new ArrayList<>();
        List<String> mobile_acc = new ArrayList<>();
        List<String> make_up = new ArrayList<>();
        List<String> baths = new ArrayList<>();
        List<String> fragrance = new ArrayList<>();
        List<String> hairCare = new ArrayList<>();
        List<String> kitchens = new ArrayList<>();
        List<String> homes = new ArrayList<>();
        List<String> largeApps = new ArrayList<>();
        List<String> smallApps = new ArrayList<>();
        List<String> beds = new ArrayList<>();
        List<String> furns = new ArrayList<>();
        List<String> laps = new ArrayList<>();
        List<String> prints = new ArrayList<>();
        List<String> fitness = new ArrayList<>();
        List<String> sports = new ArrayList<>();
        List<String> tvs = new ArrayList<>();
        List<String> vgames = new ArrayList<>();
        List<String> cams = new ArrayList<>();
        List<String> books = new ArrayList<>();

        //Insert in list
        for (String group : men_cloth) {
            mens_cloth.add(group);
        }
        for (String group : men_shoes) {
            mens_shoes.add(group);
        }
        for (String group : men_access) {
            men_acc.add(group);
        }
        for (String group : women_cloth) {
            womens_cloth.add(group);
        }
        for (String group : women_shoes) {
            womens_shoes.add(group);
        }
        for (String group : womens_access) {
            women_acc.add(group);
        }
        for (String group : phone) {
            phones.add(group);
        }
        for(String group : tab){
            tablets.add(group);
        }
        for(String group : makeup){
            make_up.add(group);
        }
        for(String group : bath){
            baths.add(group);
        }
        for(String group : frag){
            fragrance.add(group);
        }
        for(String group : hair){
            hairCare.add(group);
        }
        // This copy runs after the beauty lists but fills a list that is put under "Mobile
        // Accessories" after "Tablets". Only the put order decides where a category appears.
        for(String group : mob_acc){
            mobile_acc.add(group);
        }
        for(String group : kitchen){
            kitchens.add(group);
        }
        for(String group : home){
            homes.add(group);
        }
        for(String group : large_app){
            largeApps.add(group);
        }
        for(String group : small_app){
            smallApps.add(group);
        }
        for(String group : bed){
            beds.add(group);
        }
        for(String group : furn){
            furns.add(group);
        }
        for(String group : lap){
            laps.add(group);
        }
        for(String group : print){
            prints.add(group);
        }
        for(String group : fitnes){
            fitness.add(group);
        }
        for(String group : sport){
            sports.add(group);
        }
        for(String group : tv){
            tvs.add(group);
        }
        for(String group : vgame){
            vgames.add(group);
        }
        for(String group : cam){
            cams.add(group);
        }
        for(String group : book){
            books.add(group);
        }


        // The 27 titles are all distinct. A repeated title would replace the earlier list but keep
        // the earlier position.
        category.put("Men's Clothing",mens_cloth);
        category.put("Men's Shoes",mens_shoes);
        category.put("Men's Accessories",men_acc);
        category.put("Women's Clothing",womens_cloth);
        category.put("Women's Shoes",womens_shoes);
        category.put("Women's Accessories",women_acc);
        // Key "Phones" maps to the list copied from phone, and "Tablets" maps to the one copied
        // from tab. Its first entry is also named "Tablets".
        category.put("Phones",phones);
        category.put("Tablets",tablets);
        category.put("Mobile Accessories",mobile_acc);
        category.put("Make Up",make_up);
        category.put("Bath & Body",baths);
        category.put("Fragrances",fragrance);
        category.put("Hair Care",hairCare);
        category.put("Kitchen & Dining",kitchens);
        category.put("Home Decor",homes);
        category.put("Large Appliances",largeApps);
        category.put("Small Appliances",smallApps);
        category.put("Bedding",beds);
        category.put("Furniture",furns);
        category.put("Laptops",laps);
        category.put("Printers & Scanners",prints);
        category.put("Fitness",fitness);
        category.put("Sports",sports);
        // Titles with commas, such as "TVs, Audio & Video", are single keys and must be matched
        // exactly, as must every title with an apostrophe or ampersand.
        category.put("TVs, Audio & Video",tvs);
        category.put("Video Games & Consoles",vgames);
        category.put("Cameras & Accessories",cams);
        category.put("Books & Stationery",books);

        // Returns the map directly; nothing is cached, so each call rebuilds all 27 lists from the
        // arrays.
        return category;
    }
}
