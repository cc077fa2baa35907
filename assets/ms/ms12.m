Supporter
1 5 1
Make a purchase
