CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT, name_ar TEXT);
CREATE TABLE category_items (id INTEGER, name TEXT, tag TEXT, name_ar TEXT, priority INTEGER);
INSERT INTO category VALUES (1, 'Banks', 'بنوك'), (2, 'Foods', 'مطاعم'), (4, 'Entertainment', 'ترفيه'), (5, 'Shopping', 'تسوق'), (6, 'Health', 'صحة'), (7, 'Booking', 'حجوزات'), (8, 'Cars', 'سيارات'), (9, 'Travel', 'سفر'), (10, 'Education', 'تعليم'), (11, 'Beauty', 'تجميل'), (13, 'Government', 'حكومة'), (14, 'Sports', 'رياضة'), (15, 'Hotels', 'فنادق'), (16, 'Services', 'خدمات'), (17, 'Masjids', 'مساجد'), (18, 'Finance', 'مالية');
INSERT INTO category_items VALUES
(1, 'Banks', 'bank', 'بنوك', 1), (1, 'ATMs', 'atm', 'صراف آلي', 2),
(2, 'Restaurants', 'restaurant', 'مطاعم', 1), (2, 'Cafes', 'cafe', 'مقاهي', 2), (2, 'Bakeries', 'bakery', 'مخابز', 3),
(4, 'Cinemas', 'movie_theater', 'سينما', 1), (4, 'Amusement parks', 'amusement_park', 'ملاهي', 2), (4, 'Parks', 'park', 'حدائق', 3),
(5, 'Shopping malls', 'shopping_mall', 'مراكز تسوق', 1), (5, 'Supermarkets', 'supermarket', 'أسواق', 2), (5, 'Clothing stores', 'clothing_store', 'محلات ملابس', 3),
(6, 'Hospitals', 'hospital', 'مستشفيات', 1), (6, 'Pharmacies', 'pharmacy', 'صيدليات', 2), (6, 'Dentists', 'dentist', 'أطباء أسنان', 3),
(7, 'Travel agencies', 'travel_agency', 'وكالات سفر', 1),
(8, 'Gas stations', 'gas_station', 'محطات وقود', 1), (8, 'Car repair', 'car_repair', 'صيانة سيارات', 2), (8, 'Car wash', 'car_wash', 'مغاسل سيارات', 3),
(9, 'Airports', 'airport', 'مطارات', 1), (9, 'Bus stations', 'bus_station', 'محطات حافلات', 2), (9, 'Taxi stands', 'taxi_stand', 'مواقف سيارات الأجرة', 3),
(10, 'Schools', 'school', 'مدارس', 1), (10, 'Universities', 'university', 'جامعات', 2), (10, 'Libraries', 'library', 'مكتبات', 3),
(11, 'Beauty salons', 'beauty_salon', 'صالونات تجميل', 1), (11, 'Spas', 'spa', 'منتجعات صحية', 2),
(13, 'City halls', 'city_hall', 'بلديات', 1), (13, 'Police', 'police', 'شرطة', 2), (13, 'Post offices', 'post_office', 'مكاتب بريد', 3),
(14, 'Gyms', 'gym', 'نوادي رياضية', 1), (14, 'Stadiums', 'stadium', 'ملاعب', 2),
(15, 'Hotels', 'lodging', 'فنادق', 1),
(16, 'Laundries', 'laundry', 'مغاسل ملابس', 1), (16, 'Electricians', 'electrician', 'كهربائيون', 2),
(17, 'Mosques', 'mosque', 'مساجد', 1),
(18, 'Insurance agencies', 'insurance_agency', 'تأمين', 1), (18, 'Accounting', 'accounting', 'محاسبة', 2);
